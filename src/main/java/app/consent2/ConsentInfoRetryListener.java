/*
 * Forwards the dismissal FormError, null or not, to a ConsentInfoCallback. ConsentFormLauncher's
 * consent-status path uses it and also calls it directly with null when no form is needed.
 */
package app.consent2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentInfoRetryListener implements ConsentForm.OnConsentFormDismissedListener {
    public final Function1 onUpdate;

    public ConsentInfoRetryListener(ConsentInfoCallback consentInfoCallback) {
        this.onUpdate = consentInfoCallback;
    }

    @Override
    public final void onConsentFormDismissed(FormError error) {
        Function1 onUpdate = this.onUpdate;
        Intrinsics.checkNotNullParameter(onUpdate, "$tmp0");
        onUpdate.invoke(error);
    }
}
