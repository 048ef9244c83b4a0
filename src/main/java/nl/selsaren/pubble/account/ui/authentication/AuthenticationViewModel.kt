/*
 * Holds the sign-in screen's state as an AuthenticationState flow and moves it between subtypes.
 * It starts at Initial, and a collector launched at construction replaces the state with
 * OnLoginStateChanged whenever the login status emits. launchOAuthFlow and updateStateWithError
 * move the state on user action or failure. Each step copies the current data, so fields set
 * earlier, such as register enabled or logged in, carry over.
 */
package nl.selsaren.pubble.account.ui.authentication

import app.analytics2.AnalyticsSink
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.actions.AuthCommands as AuthenticationClient
import app.config.AccountType
import app.config.ApplicationDetails
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.map
import app.config.AuthToken
import modes.AuthenticationMode
import nl.selsaren.pubble.domain.exceptions.AuthExceptions
import app.actions.AuthCommands as AuthenticateUseCase
import app.actions.StatusCommands

class AuthenticationViewModel(
    applicationDetails: ApplicationDetails,
    val authenticationType: AccountType,
    authenticationClient: AuthenticationClient,
    val analytics: AnalyticsSink,
    getAuthenticationStatusUseCase: StatusCommands,
) : ViewModel() {

    val oauthClient: AuthenticateUseCase = authenticationClient

    val state: MutableStateFlow<AuthenticationState>

    val uiState: StateFlow<AuthenticationState>

    init {
        // Register is offered for every logged-out screen mode except LoginOnly.
        val isRegisterEnabled = AuthenticationMode.from(applicationDetails.accountLoggedOutScreenType) != AuthenticationMode.LoginOnly
        state = MutableStateFlow<AuthenticationState>(
            AuthenticationState.Initial(
                authenticationType,
                isRegisterEnabled
            )
        )
        // Observers get this read-only view, and all writes go through state.
        uiState = state.asStateFlow()
        viewModelScope.launch {
            // Each status emission becomes true only for AuthToken.LoggedIn. Whatever subtype was
            // current is replaced by OnLoginStateChanged, while other data fields such as
            // isLoading are kept.
            getAuthenticationStatusUseCase(StatusCommands.StatusCommand.GetStatus).map { it is AuthToken.LoggedIn }.collect { isSignedIn ->
                state.update { current ->
                    AuthenticationState.OnLoginStateChanged(current.data.copy(isLoggedIn = isSignedIn), null)
                }
            }
        }
    }

    /**
     * Sets isLoading and drops any error. The OnLaunchOAuthFlow subtype is the signal for
     * observers to start the flow.
     */
    fun launchOAuthFlow() = state.update { current ->
        AuthenticationState.OnLaunchOAuthFlow(
            current.data.copy(
                isLoading = true,
            )
        )
    }

    /**
     * Cancellation becomes OnCancelled with no error, and any other throwable becomes OnError
     * carrying it. Both stop loading.
     */
    fun updateStateWithError(error: Throwable) {
        state.update { current ->
            when (error) {
                is AuthExceptions.Cancelled,
                -> AuthenticationState.OnCancelled(
                    current.data.copy(
                        isLoading = false,
                    )
                )

                else -> AuthenticationState.OnError(
                    current.data.copy(
                        isLoading = false,
                    ), error
                )
            }
        }
    }
}
