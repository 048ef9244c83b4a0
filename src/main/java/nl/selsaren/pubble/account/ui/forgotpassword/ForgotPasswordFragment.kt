/*
 * Drives the forgot-password screen. Each edit of the address field is copied into the view model,
 * and the toolbar and both buttons get listener objects bound to this fragment. Two LiveData
 * streams steer the screen: result toggles the send button and shows toasts, and sent becoming
 * true leaves the screen. A screen-view event is logged each time the view is created.
 */
package nl.selsaren.pubble.account.ui.forgotpassword

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import forgotpassword.HiltBaseFragment
import forgotpassword.FragmentClickListener
import forgotpassword.NavigateClickListener
import forgotpassword.logScreenView
import kotlinx.coroutines.launch
import nl.selsaren.pubble.account.R
import nl.selsaren.pubble.account.databinding.FragmentForgotPasswordBinding
import db.AnalyticsScreen
import app.ui.observers.showToast
import uistate.LoadState as ResultState
import viewbinding.viewBinding

class ForgotPasswordFragment : HiltBaseFragment(R.layout.fragment_forgot_password) {

    /**
     * Scoped to this fragment, so it outlives the recreation of the view but not the fragment
     * itself.
     */
    val viewModel: ForgotPasswordViewModel by viewModels()
    val binding by viewBinding(FragmentForgotPasswordBinding::bind)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.run {
            toolbar.setNavigationOnClickListener(NavigateClickListener(0, this@ForgotPasswordFragment))
            secondaryButton.setOnClickListener(NavigateClickListener(0, this@ForgotPasswordFragment))
            primaryButton.setOnClickListener(FragmentClickListener(0, this@ForgotPasswordFragment))
            // Every keystroke, paste or deletion sends the whole current text, not just the
            // change, so email matches the field after each edit.
            emailInput.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) = Unit
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) =
                    viewModel.updateEmailValue(s.toString())
            })
        }
        // Observers tied to the view's lifecycle stop with the view; a recreated view gets the
        // last result again, so its toast can show a second time.
        viewModel.result.observe(viewLifecycleOwner, ::updateUi)
        // sent starts as false in the view model, so only a later true leaves the screen.
        viewModel.sent.observe(viewLifecycleOwner) { sent ->
            if (sent) findNavController().navigateUp()
        }
        // Report the screen view from the view model's scope
        viewModel.run {
            // Runs in the view model's scope, which is not cancelled when the view is destroyed.
            viewModelScope.launch { logScreenView(this@run) }
        }
    }

    /**
     * The send button waits while the request runs; a failure is shown as a toast with the
     * error's description, a success as the confirmation to check the mailbox.
     */
    private fun updateUi(result: ResultState<Unit>) {
        // Disabled only while Loading; Success and Failure both enable it again.
        binding.primaryButton.isEnabled = result !is ResultState.Loading
        if (result is ResultState.Failure) {
            requireContext().showToast(result.errorViewType.getDescription(requireContext()))
        }
        if (result is ResultState.Success) {
            requireContext().showToast(getString(R.string.forgot_password_success_heading))
        }
    }

    /** The view model's lazy holder, which the text watcher reads it through. */
    val viewModelDelegate = viewModels<ForgotPasswordViewModel>()
}
