/*
 * Runs the sign-in screen. It sets the activity-wide MainViewModel's state to NoBottomNavView,
 * wires navigation to registration and password reset, and sends the typed address and password to
 * LoginViewModel on tap. The login button's enabled flag follows two sources: the view model's
 * state flow and the loading result. Results arrive through LiveData and become a toast or a step
 * back.
 */
package nl.selsaren.pubble.account.ui.login

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch
import login.BaseAuthFragment
import login.LoginEmailWatcher
import login.LoginPasswordWatcher
import nl.selsaren.pubble.account.R
import nl.selsaren.pubble.account.databinding.FragmentLoginBinding
import uistate.BottomNavState as UiState
import nl.selsaren.pubble.core.viewmodels.MainViewModel
import db.AnalyticsScreen
import viewbinding.viewBinding
import app.ui.observers.showToast
import uistate.LoadState as ResultState

class LoginFragment : BaseAuthFragment(R.layout.fragment_login) {

    val mainViewModel: MainViewModel by activityViewModels()
    val viewModel: LoginViewModel by viewModels()
    val binding by viewBinding(FragmentLoginBinding::bind)
    /**
     * The last failure already shown. It is compared by identity, so a redelivered Failure object
     * raises no second toast, while a new Failure with equal contents still does.
     */
    private var shownFailure: ResultState<Unit>? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mainViewModel.run {
            consentState.value = UiState.NoBottomNavView

            binding.run {
                toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
                // Reads the fields at tap time rather than the view model's userInput.
                loginButton.setOnClickListener { viewModel.login(emailInput.text.toString(), passwordInput.text.toString()) }
                registerButton.setOnClickListener {
                    findNavController().navigate(
                        LoginFragmentDirections.actionLoginToRegister()
                    )
                }
                passwordButton.setOnClickListener {
                    findNavController().navigate(LoginFragmentDirections.actionLoginToForgotPassword())
                }
            }

            viewModel.result.observe(viewLifecycleOwner, ::updateUi)

            // Collected for as long as the view exists. This and updateUi both write isEnabled, so
            // whichever runs last decides it.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.state.collect {
                    binding.loginButton.isEnabled = it
                }
            }

            binding.run {
                emailInput.addTextChangedListener(LoginEmailWatcher(viewModel))
                passwordInput.addTextChangedListener(LoginPasswordWatcher(viewModel))
            }

            // Report the screen view from the view model's scope
            viewModel.run {
                // Runs in the view model's scope, which the view's destruction does not cancel; it
                // is launched again each time the view is created.
                viewModelScope.launch { analytics.logConsentEvent(AnalyticsScreen.Onboarding) }
            }
        }
    }

    /**
     * Login waits while the request runs; a failure shows its description as a toast. A success
     * goes back to the sign-in screen, which sees the new login state and goes home.
     */
    private fun updateUi(result: ResultState<Unit>) {
        // Set before the when, so a Success also re-enables the button before leaving.
        binding.loginButton.isEnabled = result !is ResultState.Loading
        when (result) {
            is ResultState.Failure -> if (result !== shownFailure) {
                shownFailure = result
                requireContext().showToast(result.errorViewType.getDescription(requireContext()))
            }
            is ResultState.Success -> findNavController().navigateUp()
            is ResultState.Loading -> Unit
        }
    }
}
