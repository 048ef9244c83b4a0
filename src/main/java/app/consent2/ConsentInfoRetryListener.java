package app.consent2;

import K7.Function1;

import L7.Intrinsics;

/**
 * Same forwarding as ConsentInfoListener, used on the consent-form loading path.
 */
public final class ConsentInfoRetryListener implements y5.a_2.a_3 {
    public final Function1 onUpdate;

    public ConsentInfoRetryListener(ConsentInfoCallback consentInfoCallback) {
        this.onUpdate = consentInfoCallback;
    }

    @Override
    public final void a(y5.e_2 error) {
        Function1 onUpdate = this.onUpdate;
        Intrinsics.f("$tmp0", onUpdate);
        onUpdate.invoke(error);
    }
}
