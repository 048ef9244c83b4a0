/*
 * Replaces the view model state with OnLoginStateChanged carrying the new logged-in flag, keeping
 * the other data fields and the current error.
 */
package account.ui.authentication

import kotlinx.coroutines.flow.update
import nl.selsaren.pubble.account.ui.authentication.AuthenticationState
import nl.selsaren.pubble.account.ui.authentication.AuthenticationViewModel

class LoginStateCallback(
    private val model: AuthenticationViewModel
) {
    operator fun invoke(it: Boolean) {
        model.state.update { state ->
            AuthenticationState.OnLoginStateChanged(state.data.copy(isLoggedIn = it), state.error)
        }
    }
}
