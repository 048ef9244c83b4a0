/*
 * Each step of the sign-in screen is one sealed subtype. Every subtype carries a full
 * AuthenticationUiStateData snapshot and an optional error, so observers can read data and error
 * the same way whatever the step. Initial builds its data from its own arguments, while the other
 * subtypes take a snapshot they are handed.
 */
package nl.selsaren.pubble.account.ui.authentication

import account.ui.authentication.AuthenticationUiStateData
import app.config.AccountType

sealed class AuthenticationState(
    open val data: AuthenticationUiStateData,
    open val error: Throwable?,
) {

    /**
     * The data starts signed out and not loading, with no error, and forced login defaults to off.
     * Example: Initial(type, true) yields isRegisterEnabled true, isLoggedIn false, isLoading
     * false and isForcedLoginEnabled false.
     */
    data class Initial(
        val authenticationType: AccountType,
        val isRegisterEnabled: Boolean,
        val isForcedLoginEnabled: Boolean = false,
    ) : AuthenticationState(
        AuthenticationUiStateData(
            authenticationType = authenticationType,
            isRegisterEnabled = isRegisterEnabled,
            isLoggedIn = false,
            isLoading = false,
            isForcedLoginEnabled = isForcedLoginEnabled
        ), null
    )

    data class OnCancelled(
        override val data: AuthenticationUiStateData,
        override val error: Throwable? = null,
    ) : AuthenticationState(data, error)

    /**
     * This is the only subtype whose error cannot be null.
     */
    data class OnError(
        override val data: AuthenticationUiStateData,
        override val error: Throwable,
    ) : AuthenticationState(data, error)

    data class OnLaunchOAuthFlow(
        override val data: AuthenticationUiStateData,
        override val error: Throwable? = null,
    ) : AuthenticationState(data, error)

    data class OnLaunchedOAuthFlow(
        override val data: AuthenticationUiStateData,
        override val error: Throwable? = null,
    ) : AuthenticationState(data, error)

    /**
     * Unlike most siblings, error has no default here, so callers must pass it explicitly.
     */
    data class OnLoginStateChanged(
        override val data: AuthenticationUiStateData,
        override val error: Throwable?,
    ) : AuthenticationState(data, error)

    data class OnOAuthTokenExchangeSuccess(
        override val data: AuthenticationUiStateData,
        override val error: Throwable? = null,
    ) : AuthenticationState(data, error)
}
