/*
 * Renders the view model's UI state into the fragment while its view lifecycle is at least
 * STARTED; collection stops below that and restarts on return.
 */
package account.ui.authentication

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import nl.selsaren.pubble.account.ui.authentication.AuthenticationFragment

class ObserveUiStateCoroutine(private val fragment: AuthenticationFragment) {

    suspend operator fun invoke() {
        with(fragment) {
            authenticationViewModel.uiState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { state -> UiStateAdapter(fragment)(state) }
        }
    }
}
