/*
 * Shows the ads consent flow through the User Messaging Platform. It first refreshes the consent
 * information for the activity. On success it either opens the privacy options form or loads and
 * shows the consent form only when one is required. A refresh failure and any dismissal error both
 * go through one handler that passes the error message to onFailure, while a clean dismissal calls
 * onSuccess.
 */
package app.consent2

import app.di.CmpFinishedCallback
import app.di.ConsentFailureHandler
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import consentsettings.ConsentSettings
import androidx.activity.ComponentActivity

class AdsConsentProvider : ConsentProvider<ConsentSettings.AdsSettings> {

    override fun show(
        activity: ComponentActivity,
        privacyOptionsRequired: Boolean,
        onSuccess: CmpFinishedCallback,
        onFailure: ConsentFailureHandler
    ) {

        // Shared by the refresh failure path and the dismissal listener, so both report failures
        // the same way.
        val actionHandler: (FormError) -> Unit = {
            onFailure(it.message)
        }

        // A null error means the form closed without a problem.
        val onFormDismissed = ConsentForm.OnConsentFormDismissedListener { error ->
            if (error == null) onSuccess() else actionHandler(error)
        }

        val consentRequestParams = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()

        UserMessagingPlatform.getConsentInformation(activity)
            .requestConsentInfoUpdate(
                activity,
                consentRequestParams,
                {
                    // The request flag picks the form. The privacy options form is opened
                    // unconditionally, while the consent form is shown only if the platform
                    // reports one is needed.
                    if (privacyOptionsRequired) {
                        UserMessagingPlatform.showPrivacyOptionsForm(activity, onFormDismissed)
                    } else {
                        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, onFormDismissed)
                    }
                },
                { actionHandler(it) }
            )
    }
}
