package account.register

import analytics.Screen
import nl.selsaren.pubble.account.ui.register.RegisterViewModel

class LogScreenViewCoroutine(
    private val model: RegisterViewModel,
) {

    private val screen = Screen.Register

    suspend operator fun invoke() {
        // Logs a consent event tagged with the Register screen.
        model.analytics.logConsentEvent(screen)
    }
}
