/*
 * Fetches account banners and publishes them as the view model's UI state only on success; a
 * failed fetch leaves the previous state in place. The class forwards to this from a suspend
 * function object.
 */
package solrolio.ui

import nl.selsaren.pubble.solrolio.ui.SolroLioViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun SolroLioViewModel.refreshNotificationBanners() {

    accountRepository.getBanners().onSuccess {
        mutableUiState.value = it
    }

}

internal class RefreshNotificationBannersAction(
    private val viewModel: SolroLioViewModel,
    private val continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refreshNotificationBanners()
    }
}
