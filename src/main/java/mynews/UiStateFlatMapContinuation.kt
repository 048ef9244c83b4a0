/*
 * Turns each incoming value into a stream of MyNewsUiState built from two sources: the tab list
 * from the use case and the login state derived from the auth token status. The two are combined
 * by UiStateCombiner, held as a state flow that starts at Loading, and everything is forwarded
 * into the collector.
 */
package mynews

import androidx.lifecycle.viewModelScope
import app.actions.IssueListAction
import app.actions.StatusCommands
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.stateIn
import app.config.AuthToken
import nl.selsaren.pubble.mynews.ui.MyNewsUiState
import nl.selsaren.pubble.mynews.ui.MyNewsViewModel
import nl.selsaren.pubble.mynews.ui.UiStateCombiner
import usecase.MyNewsTabsUseCase

/**
 * Loads the tabs and the login state of the user as [MyNewsUiState] each time a new value arrives.
 */
class UiStateFlatMapContinuation(
    val viewModel: MyNewsTabsUseCase,
    val repo: StatusCommands,
    val model: MyNewsViewModel,
) : suspend (FlowCollector<MyNewsUiState>, Long) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<MyNewsUiState>,
        value: Long,
    ) {
        val tabs = viewModel.appConfigurationRepository(IssueListAction.IssueListRequest.GetAll)
        val authTokens: Flow<AuthToken> = repo.observe(StatusCommands.StatusCommand.GetStatus)
        // Emits whether each auth token means the user is logged in.
        val isLoggedIn =
            object : Flow<Boolean> {
                override suspend fun collect(collector: FlowCollector<Boolean>) {
                    // Maps each auth token to true only when it is AuthToken.LoggedIn.
                    authTokens.collect(UiStateMapCollector<AuthToken>(collector))
                }
            }
        // This scope owns the eager sharing coroutine of stateIn. Loading is emitted until both
        // tabs and isLoggedIn have produced a value. A StateFlow never completes, so emitAll
        // returns only when it is cancelled, and the scope then stops the sharing too.
        coroutineScope {
            val uiState =
                combine(tabs, isLoggedIn, UiStateCombiner)
                    .stateIn(this, SharingStarted.Eagerly, MyNewsUiState.Loading)
            collector.emitAll(uiState)
        }
    }
}
