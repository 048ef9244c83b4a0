package nl.selsaren.pubble.account.ui.register

import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import db.AnalyticsScreen
import kotlinx.coroutines.launch
import androidx.core.view.isVisible
import app.ui.observers.showToast
import nl.selsaren.pubble.core_ui.error.ErrorViewType
import uistate.LoadState
import viewbinding.viewBinding
import nl.selsaren.pubble.account.R
import nl.selsaren.pubble.account.databinding.FragmentRegisterBinding
import nl.selsaren.pubble.core.viewmodels.MainViewModel
import account.register.BaseRegisterFragment
import uistate.BottomNavState as BottomNavVisibility

internal class RegisterFragment : BaseRegisterFragment(R.layout.fragment_register) {

    private val mainViewModel by activityViewModels<MainViewModel>()
    private val registerViewModel by viewModels<RegisterViewModel>()

    private val binding by viewBinding(FragmentRegisterBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set on every view creation, so coming back to this screen also hides the bottom
        // navigation.
        mainViewModel.consentState.value = BottomNavVisibility.NoBottomNavView

        binding.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
        binding.button.setOnClickListener {
            registerViewModel.onContinueButtonPressed()
        }
        // A null text reaches the view model as an empty string, which fails the address check and
        // disables the button.
        binding.emailInput.doAfterTextChanged { registerViewModel.onEmailChanged(it) }

        registerViewModel.result.observe(viewLifecycleOwner, ::onUiStateChanged)
        // Collects only while the view is at least started; each restart re-reads the current
        // validity, which is false for the initial empty address.
        viewLifecycleOwner.lifecycleScope.launch {
            registerViewModel.emailField
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { isValid ->
                    binding.button.isEnabled = isValid
                }
        }
        registerViewModel.logScreenView(AnalyticsScreen.Onboarding)
    }

    /**
     * Loading shows the overlay and hides the button (it keeps its space); a failure with its own
     * message shows on the address field, any other as a toast; success goes on to the
     * confirmation screen.
     */
    private fun onUiStateChanged(state: LoadState<Unit>) {
        binding.loadingContainer.isVisible = state is LoadState.Loading
        binding.button.visibility = if (state is LoadState.Loading) View.INVISIBLE else View.VISIBLE
        when (state) {
            is LoadState.Failure -> {
                val message = state.errorViewType.getDescription(requireContext())
                if (state.errorViewType is ErrorViewType.WithMessageErrorType) {
                    binding.inputLayout.error = message
                } else {
                    requireContext().showToast(message)
                }
            }
            is LoadState.Success -> findNavController().navigate(R.id.action_registerFragment_to_registerSuccessFragment, Bundle())
            is LoadState.Loading -> Unit
        }
    }
}
