/*
 * Builds the My News UI state from tabs and login status, rebuilding it when refresh is called.
 */
package nl.selsaren.pubble.mynews.ui

import androidx.lifecycle.ViewModel
import app.actions.StatusCommands
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import app.actions.IssueListAction
import app.config.AuthToken
import usecase.MyNewsTabsUseCase

internal class MyNewsViewModel(
    myNewsTabsUseCase: MyNewsTabsUseCase,
    getUserAuthenticationStatusUseCase: StatusCommands
) : ViewModel() {

    val refreshTrigger = MutableStateFlow(0L)
    /**
     * Each new trigger value makes flatMapLatest cancel the previous combine and start a fresh
     * one; combine emits once both sources have emitted, then on any later emission.
     */
    internal val uiState = refreshTrigger.flatMapLatest { timestamp: Long ->

        combine(
            myNewsTabsUseCase(IssueListAction.IssueListRequest.Get),
            getUserAuthenticationStatusUseCase(StatusCommands.StatusCommand.GetStatus).map { it is AuthToken.LoggedIn },
            MyNewsUiState::OnMyNewsUiStateUpdate
        )
    }

    fun refresh() {
        // StateFlow skips values equal to its current one, so a fresh timestamp makes each call
        // count.
        refreshTrigger.value = System.nanoTime()
    }

}
