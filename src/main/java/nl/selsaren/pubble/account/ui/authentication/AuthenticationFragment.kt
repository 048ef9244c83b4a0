package nl.selsaren.pubble.account.ui.authentication

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import account.ui.authentication.InjectableFragment
import account.ui.authentication.AuthorizeResponseCallback
import account.ui.authentication.ObserveUiStateCoroutine
import account.ui.authentication.LogScreenViewCoroutine
import kotlin.reflect.KProperty
import db.AnalyticsScreen
import viewbinding.viewBinding
import app.podcast.intent.IntentProvider
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.Logger
import nl.selsaren.pubble.account.R
import nl.selsaren.pubble.account.databinding.FragmentAuthenticationBinding
import nl.selsaren.pubble.account.databinding.IncludeLoginOrRegisterButtonsBinding
import nl.selsaren.pubble.core.viewmodels.MainViewModel
import nl.selsaren.pubble.core.viewmodels.NavigationViewModel
import nl.selsaren.pubble.core_ui.error.ErrorViewType
import uistate.BottomNavState as BottomNavViewState

class AuthenticationFragment : InjectableFragment(R.layout.fragment_authentication) {

    private val mainViewModel: MainViewModel by activityViewModels()
    private val navigationViewModel: NavigationViewModel by activityViewModels()
    val authenticationViewModel: AuthenticationViewModel by viewModels()

    val binding: FragmentAuthenticationBinding by viewBinding {
        FragmentAuthenticationBinding.bind(requireView())
    }

    // The login/register buttons are included in the fragment layout
    private val mergedLayoutBinding: IncludeLoginOrRegisterButtonsBinding by viewBinding {
        IncludeLoginOrRegisterButtonsBinding.bind(binding.root)
    }

    /**
     * Registered as a property so it exists before the fragment starts, as the result API
     * requires. The result goes to AuthorizeResponseCallback; a cancelled sign-in leaves this screen open.
     */
    val signInLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        AuthorizeResponseCallback(this).onActivityResult(result)
    }

    @Inject
    lateinit var intentProvider: IntentProvider

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Keeps the bottom navigation hidden while this screen is shown.
        mainViewModel.consentState.value = BottomNavViewState.NoBottomNavView
        mergedLayoutBinding.registerButton.setOnClickListener {
            authenticationViewModel.launchOAuthFlow()
        }
        // Collection follows the view lifecycle, so it stops with the view and, being a StateFlow,
        // replays the current state to a recreated view.
        viewLifecycleOwner.lifecycleScope.launch {
            // ObserveUiStateCoroutine hands each state to UiStateAdapter, which updates the screen
            // and acts on errors, the OAuth flow and a completed sign-in.
            ObserveUiStateCoroutine(this@AuthenticationFragment)()
        }
        val model = authenticationViewModel
        val screen = AnalyticsScreen.Onboarding
        model.viewModelScope.launch {
            LogScreenViewCoroutine(model)()
        }
    }

    fun showError(error: Throwable) {
        Logger.e(error, error.message.toString())
        binding.errorView.showError(ErrorViewType.OAuthFlowFailedErrorType)
        // The retry button restarts the OAuth flow.
        binding.errorView.setActionsForButtons { authenticationViewModel.launchOAuthFlow() }
    }

    fun navigateToHome() {
        // On to the home (news) screen; this screen leaves the back stack.
        findNavController().navigate(R.id.action_authFragment_next)
        mainViewModel.onAuthenticationSeenFlagLoaded()
    }

    /** The login and register buttons, under the name the screen's state adapter uses. */
    val mergedLayout: IncludeLoginOrRegisterButtonsBinding get() = mergedLayoutBinding

    /** The injected OAuth flow (a no-op one for Basic accounts), under the adapter's name. */
    val oAuthFlowProvider: IntentProvider get() = intentProvider

    /** The binding under the name FragmentLambda reads it by. */
    val binding9: FragmentAuthenticationBinding get() = binding

    /**
     * The toolbar's menu item, shown unless login is forced: leaves this screen without signing in.
     */
    fun logout() = navigateToHome()

    companion object {
        @JvmField
        val propertyDelegates: Array<KProperty<Any?>> = arrayOf(AuthenticationFragment::binding, AuthenticationFragment::mergedLayout)
    }
}
