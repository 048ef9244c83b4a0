package uimodel

import app.extensions.isValidEmail

/**
 * What the user has typed on the login screen; login can be pressed once the address is an e-mail
 * address and a password is given.
 */
data class LoginUiState(
    val email: String = "",
    val password: String = "",
) {
    val loginButtonState: Boolean
        get() = email.isValidEmail() && password.isNotEmpty()
}
