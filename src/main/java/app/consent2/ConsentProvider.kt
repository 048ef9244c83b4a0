package app.consent2

import app.di.CmpFinishedCallback
import app.di.ConsentFailureHandler
import consentsettings.ConsentSettings
import e.j_2

/**
 * Common entry point for each consent backend; T ties an implementation to its settings type.
 */
interface ConsentProvider<T : ConsentSettings> {

    fun show(
        activity: j_2,
        privacyOptionsRequired: Boolean,
        onSuccess: CmpFinishedCallback,
        onFailure: ConsentFailureHandler
    )
}
