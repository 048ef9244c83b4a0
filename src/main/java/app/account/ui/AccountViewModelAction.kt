/*
 * Launches DeleteAllReadArticlesContinuation in the view model's scope and discards the returned
 * Job, so callers cannot await or cancel it.
 */
package app.account.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nl.selsaren.pubble.account.ui.AccountViewModel

class AccountViewModelAction(
    private val accountViewModel: AccountViewModel
) {

    operator fun invoke() =
        accountViewModel.viewModelScope.launch(
            block = DeleteAllReadArticlesContinuation(accountViewModel, null)
        ).let { _ -> }
}
