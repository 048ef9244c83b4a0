package forgotpassword

import android.text.Editable
import android.text.TextWatcher
import app.extensions.CoroutineUtils
import nl.selsaren.pubble.account.ui.forgotpassword.ForgotPasswordFragment
import nl.selsaren.pubble.account.ui.forgotpassword.ForgotPasswordViewModel

class ForgotPasswordTextWatcher(
    private val forgotPasswordFragment: ForgotPasswordFragment
) : TextWatcher {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        // The view model is looked up through the fragment's delegate on each text change.
        val forgotPasswordViewModel: ForgotPasswordViewModel by forgotPasswordFragment.viewModelDelegate
        // The whole text replaces the typed address after every edit. A null Editable becomes the string
        // "null".
        forgotPasswordViewModel.updateEmailValue(s.toString())
    }
}
