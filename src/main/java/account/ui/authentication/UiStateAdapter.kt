/*
 * Applies one AuthenticationState to the authentication fragment's views and runs the side effect
 * tied to that state. Loading shows the progress, an error shows the error view, and the title,
 * subtitle, login and register controls appear only when neither is present. The login click and
 * login menu item are rebound on every render, then the state subtype decides whether to add a
 * back handler, navigate home, show an error or launch the OAuth flow.
 */
package account.ui.authentication

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.config.AccountType
import app.ui.auth.ClickHandler
import kotlinx.coroutines.flow.update
import nl.selsaren.pubble.account.R
import nl.selsaren.pubble.account.ui.authentication.AuthenticationFragment
import nl.selsaren.pubble.account.ui.authentication.AuthenticationState

class UiStateAdapter(private val fragment: AuthenticationFragment) {

    operator fun invoke(state: AuthenticationState) = with(fragment) {
        val data = state.data
        val hasError = state.error != null
        val isLoading = data.isLoading
        // Example: loading with no error gives false, so the main controls are hidden but keep
        // their layout space, while progress shows.
        val mergedLayoutEnabled = !isLoading && !hasError
        binding.apply {
            errorView.isVisible = hasError
            progress.isVisible = isLoading

            val hidden = mergedLayoutEnabled.not()
            title.isInvisible = hidden
            mergedLayout.apply {
                subtitle.isInvisible = hidden
                login.isInvisible = hidden
                login.isEnabled = mergedLayoutEnabled
                // Register is removed from layout rather than kept invisible, and additionally
                // requires the register flag.
                register.isVisible = mergedLayoutEnabled && data.isRegisterEnabled
                register.isEnabled = mergedLayoutEnabled && data.isRegisterEnabled
            }
        }
        mergedLayout.apply {
            login.isEnabled = !data.isLoading
            login.setOnClickListener(
                ClickHandler(
                    fragment, 1, state
                )
            )
        }

        val forcedLoginEnabled = data.isForcedLoginEnabled
        val menuItemEnabled = !forcedLoginEnabled

        // The menu item may be absent, in which case no state or listener is applied.
        val menuItem = R.id.login_menu.let(binding.toolbar.menu::findItem)
        menuItem?.apply {
            isEnabled = menuItemEnabled
            isVisible = menuItemEnabled
            setOnMenuItemClickListener(AuthMenuClickListener(menuItemEnabled, fragment))
        }
        when (state) {
            is AuthenticationState.Initial -> {
                if (forcedLoginEnabled) {
                    // Added only on Initial and tied to the view lifecycle, so it is dropped when
                    // the view is destroyed.
                    requireActivity().onBackPressedDispatcher.addCallback(
                        viewLifecycleOwner, BackPressedCallback(fragment)
                    )
                }
            }

            is AuthenticationState.OnLoginStateChanged -> {
                if (data.isLoggedIn && data.authenticationType == AccountType.Basic) {
                    fragment.navigateToHome()
                }
            }

            is AuthenticationState.OnError -> fragment.showError(state.error)
            is AuthenticationState.OnCancelled -> Unit
            is AuthenticationState.OnLaunchOAuthFlow -> {
                oAuthFlowProvider.createIntent().also(signInLauncher::launch)
                // Moving to OnLaunchedOAuthFlow with loading set shows the progress, and the next
                // render hits the no-op branch instead of launching again.
                fragment.authenticationViewModel.state.update { current ->
                    AuthenticationState.OnLaunchedOAuthFlow(current.data.copy(isLoading = true))
                }
            }

            is AuthenticationState.OnLaunchedOAuthFlow -> Unit

            is AuthenticationState.OnOAuthTokenExchangeSuccess -> fragment.navigateToHome()
        }
    }
}
