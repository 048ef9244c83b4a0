/*
 * Adapts the consent form dismissal listener to a Kotlin function. It passes the FormError, null
 * or not, straight to a ConsentInfoCallback, and the privacy-options path of ConsentFormLauncher
 * uses it.
 */
package app.consent2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentInfoListener implements ConsentForm.OnConsentFormDismissedListener {
    public final Function1 onUpdate;

    public ConsentInfoListener(ConsentInfoCallback consentInfoCallback) {
        this.onUpdate = consentInfoCallback;
    }

    @Override
    public final void onConsentFormDismissed(FormError error) {
        Function1 onUpdate = this.onUpdate;
        Intrinsics.checkNotNullParameter(onUpdate, "$tmp0");
        onUpdate.invoke(error);
    }
}
