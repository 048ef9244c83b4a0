package app.ui.fragments

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.actions.SettingsCommands
import app.actions.ArticleRoutes
import app.actions.SessionsActions
import app.extensions.collectFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import uistate.StatefulPagingData
import app.config.Component
import app.config.ComponentMetaSettings
import app.config.PinchPlayerState
import app.config.MediaSession as SerializedSessionHeader
import nl.selsaren.pubble.grid.ui.GridViewModel

suspend fun GridViewModel.FetchComponentsCoroutine(componentsParams: ArticleRoutes.ArticleRoute) {

    // cachedIn keeps the loaded pages in this load's scope, so combining or re-collecting does not
    // restart paging, and a new load cancels the old cache with the old job.
    val flow = getPagingComponentsUseCase(componentsParams)
        .cachedIn(CoroutineScope(currentCoroutineContext()))

    val playerState: StateFlow<PinchPlayerState> = player.state
    val sessionFlow: Flow<Map<Int, SerializedSessionHeader>> =
        repository(SessionsActions.SessionsAction.GetSessions)
    val settingsFlow: Flow<ComponentMetaSettings> =
        preferences(SettingsCommands.SettingsCommand.GetSettings)

    // combine waits until all four flows have emitted once. After that, a change in any of them
    // rebuilds StatefulPagingData from the latest values.
    val statefulDataFlow: Flow<StatefulPagingData<Component>> = combine(
        flow, playerState, sessionFlow, settingsFlow, ::StatefulPagingData
    )

    statefulDataFlow.collectFlow(this::handlePagingData)
}
