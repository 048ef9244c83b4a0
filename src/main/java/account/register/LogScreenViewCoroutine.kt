/*
 * Logs a consent analytics event for the register screen through the view model's analytics each
 * time it is invoked.
 */
package account.register

import db.AnalyticsScreen
import nl.selsaren.pubble.account.ui.register.RegisterViewModel

class LogScreenViewCoroutine(
    private val model: RegisterViewModel,
) {

    private val screen = AnalyticsScreen.Register

    suspend operator fun invoke() {
        model.analytics.logConsentEvent(screen)
    }
}
