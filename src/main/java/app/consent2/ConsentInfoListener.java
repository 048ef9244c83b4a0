package app.consent2;

import K7.Function1;

import L7.Intrinsics;

/**
 * Adapts the consent listener interface to the callback function, passing the error through
 * unchanged (null on success).
 */
public final class ConsentInfoListener implements y5.a_2.a_3 {
    public final Function1 onUpdate;

    public ConsentInfoListener(ConsentInfoCallback consentInfoCallback) {
        this.onUpdate = consentInfoCallback;
    }

    @Override
    public final void a(y5.e_2 error) {
        Function1 onUpdate = this.onUpdate;
        Intrinsics.f("$tmp0", onUpdate);
        onUpdate.invoke(error);
    }
}
