/*
 * Common contract for consent providers, each typed by its settings class. show runs the flow for
 * an activity and reports through onSuccess or onFailure.
 */
package app.consent2

import app.di.CmpFinishedCallback
import app.di.ConsentFailureHandler
import consentsettings.ConsentSettings
import androidx.activity.ComponentActivity

interface ConsentProvider<T : ConsentSettings> {

    fun show(
        activity: ComponentActivity,
        privacyOptionsRequired: Boolean,
        onSuccess: CmpFinishedCallback,
        onFailure: ConsentFailureHandler
    )
}
