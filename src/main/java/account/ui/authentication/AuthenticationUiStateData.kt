/*
 * Holds the flags the authentication screen renders from: account type, register, login, loading,
 * forced login.
 */
package account.ui.authentication

import app.config.AccountType

data class AuthenticationUiStateData(
    val authenticationType: AccountType,
    val isRegisterEnabled: Boolean,
    val isLoggedIn: Boolean,
    val isLoading: Boolean,
    val isForcedLoginEnabled: Boolean,
)
