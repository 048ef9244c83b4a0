/*
 * Follows login status for Basic accounts only; every other account type returns immediately
 * without collecting anything.
 */
package account.ui.authentication

import app.actions.StatusCommands
import app.config.AccountType
import nl.selsaren.pubble.account.ui.authentication.AuthenticationViewModel
import kotlinx.coroutines.flow.distinctUntilChanged

class LoginStateCoroutine(
    private val model: AuthenticationViewModel,
    private val authService: StatusCommands
) {

    suspend operator fun invoke() {
        when (model.authenticationType) {
            AccountType.Basic -> {
                // Collection suspends until the status flow ends or the coroutine is cancelled;
                // repeated equal flags are dropped, so state updates only when login status
                // actually changes.
                authService.handle(StatusCommands.StatusCommand.GetStatus)
                    .let(::LoginStateFlow)
                    .distinctUntilChanged()
                    .collect { LoginStateCallback(model)(it) }
            }

            else -> Unit
        }
    }
}
