/*
 * Copies the password field's text into userInput after each edit, keeping the email and other
 * fields of the copied state.
 */
package login

import android.text.Editable
import android.text.TextWatcher
import kotlinx.coroutines.flow.update
import nl.selsaren.pubble.account.ui.login.LoginViewModel

/**
 * Puts the typed password into the login input after each edit.
 */
class LoginPasswordWatcher(private val viewModel: LoginViewModel) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        // update reruns the copy if userInput changes meanwhile; null text stores an empty
        // password.
        viewModel.userInput.update { it.copy(password = s?.toString().orEmpty()) }
    }
}
