/*
 * Copies the email field's text into the register view model's emailFlow after every edit, so
 * validation and account creation read the latest input. Only afterTextChanged does any work.
 */
package account.register

import android.text.Editable
import android.text.TextWatcher
import nl.selsaren.pubble.account.ui.register.RegisterFragment

class RegisterTextWatcher(
    private val fragment: RegisterFragment,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // no op
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // no op
    }

    override fun afterTextChanged(s: Editable?) {
        fragment.registerViewModel.emailFlow.value = s.toString()
    }
}
