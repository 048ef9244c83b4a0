/*
 * Logs the onboarding-register screen through the view model's analytics, using its consent-event
 * call.
 */
package account.ui.authentication

import db.AnalyticsScreen
import nl.selsaren.pubble.account.ui.authentication.AuthenticationViewModel

class LogScreenViewCoroutine(private val model: AuthenticationViewModel) {

    suspend operator fun invoke() {
        model.analytics.logConsentEvent(AnalyticsScreen.OnboardingRegister)
    }
}
