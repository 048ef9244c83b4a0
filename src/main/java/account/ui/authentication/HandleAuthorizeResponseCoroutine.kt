/*
 * Turns the result of an authorization request into a state change on the view model. Cancellation
 * and missing data become errors first. Otherwise the account type picks the branch: Basic is
 * rejected as not supported, external OAuth exchanges the returned data through the view model's
 * OAuth client and marks the user logged in on success, and any other type is ignored.
 */
package account.ui.authentication

import app.actions.AuthCommands
import app.config.AccountType
import kotlinx.coroutines.flow.update
import nl.selsaren.pubble.account.ui.authentication.AuthenticationState
import nl.selsaren.pubble.account.ui.authentication.AuthenticationViewModel
import nl.selsaren.pubble.domain.exceptions.AuthExceptions

class HandleAuthorizeResponseCoroutine(
    private val cancelled: Boolean,
    private val model: AuthenticationViewModel,
    private val data: Map<String, Any>?
) {
    suspend operator fun invoke() {
        if (cancelled) {
            model.updateStateWithError(AuthExceptions.Cancelled())
        } else if (data.isNullOrEmpty()) {
            model.updateStateWithError(AuthExceptions.MissingAuthorizationCodeData())
        } else when (model.authenticationType) {
            AccountType.Basic -> {
                model.updateStateWithError(AuthExceptions.NotSupported())
            }

            AccountType.OAuthExternal -> {
                AuthCommands.AuthCommand.OAuthExternalCode(data)
                    .let { model.oauthClient.authenticate(it) }
                    .onFailure(model::updateStateWithError)
                    .onSuccess {
                        model.state.update { state ->
                            AuthenticationState.OnOAuthTokenExchangeSuccess(state.data.copy(isLoggedIn = true))
                        }
                    }
            }

            else -> Unit
        }
    }
}
