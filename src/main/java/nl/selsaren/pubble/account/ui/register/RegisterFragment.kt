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
import account.register.LogScreenViewCoroutine
import account.register.RegisterClickListener
import account.register.RegisterObserversCoroutine
import account.register.RegisterStateObserver
import account.register.RegisterTextWatcher
import account.register.ViewBindingFactory
import androidx.lifecycle.viewModelScope
import app.ui.binding2.RegisterBinding
import kotlin.reflect.KProperty
import uistate.BottomNavState as BottomNavVisibility

class RegisterFragment : BaseRegisterFragment(R.layout.fragment_register) {

    private val mainViewModel by activityViewModels<MainViewModel>()
    val registerViewModel by viewModels<RegisterViewModel>()

    val binding by viewBinding(FragmentRegisterBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set on every view creation, so coming back to this screen also hides the bottom
        // navigation.
        mainViewModel.consentState.value = BottomNavVisibility.NoBottomNavView

        binding.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
        binding.button.setOnClickListener(RegisterClickListener(this))
        // RegisterTextWatcher hands every text to the view model; an invalid address fails the check and
        // disables the button.
        binding.emailInput.addTextChangedListener(RegisterTextWatcher(this))

        registerViewModel.result.observe(viewLifecycleOwner, ::onUiStateChanged)
        // Collects only while the view is at least started; each restart re-reads the current
        // validity, which is false for the initial empty address.
        viewLifecycleOwner.lifecycleScope.launch {
            RegisterObserversCoroutine(this@RegisterFragment)()
        }
        registerViewModel.viewModelScope.launch { LogScreenViewCoroutine(registerViewModel)() }
    }

    /**
     * Loading shows the overlay and hides the button (it keeps its space); a failure with its own
     * message shows on the address field, any other as a toast; success goes on to the
     * confirmation screen: RegisterStateObserver does it.
     */
    private fun onUiStateChanged(state: LoadState<Unit>) {
        RegisterStateObserver(this).invoke(state)
    }

    /**
     * The register binding that the Java listeners read through delegatedProperties[0].
     */
    @JvmField
    val bindingDelegate = viewBinding<RegisterFragment, RegisterBinding> { ViewBindingFactory(0, this).invoke() as RegisterBinding }

    companion object {
        @JvmField
        val delegatedProperties: Array<KProperty<Any?>> = arrayOf(RegisterFragment::binding)
    }
}
