/*
 * Backs the podcasts overview by building a flow of overview components. The flow merges the paged
 * overview with player state, saved sessions and settings, and re-emits on any change. Nothing
 * runs until a collector subscribes to podcasts, while the underlying pages are cached in
 * viewModelScope. loadPodcasts only logs the screen view.
 */
package nl.selsaren.pubble.podcast.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import uistate.StatefulPagingData
import app.config.ApplicationDetails
import app.config.MediaSession as SavedPlaybackPosition
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import db.AnalyticsScreen
import player.PlaybackController
import app.analytics2.AnalyticsSink
import app.config.Component
import app.model.PodcastComponent
import app.model.toPodcastComponents
import uimodel.OverviewState
import app.actions.ArticleRoutes.ArticleRoute.PodcastsOverview as PodcastsOverviewRoute
import app.actions.SessionsActions.SessionsAction.GetSessions
import app.actions.SettingsCommands.SettingsCommand.GetSettings
import app.actions.SettingsCommands as AppPreferenceUseCase
import app.actions.ArticleRoutes as GetPagingComponentsUseCase
import usecase.MediaSessionFlowProvider

class PodcastsOverviewViewModel(
    repository: GetPagingComponentsUseCase,
    pagingSettings: MediaSessionFlowProvider,
    componentSettings: AppPreferenceUseCase,
    player: PlaybackController,
    private val analytics: AnalyticsSink,
    applicationDetails: ApplicationDetails,
) : ViewModel() {
    /**
     * Read-only view of a state flow seeded with a default OverviewState; state returns this same
     * flow.
     */
    val viewState: StateFlow<OverviewState> = MutableStateFlow(OverviewState()).asStateFlow()

    /** The view state under the name the overview's observers read. */
    val state: StateFlow<OverviewState> get() = viewState

    /**
     * Holds the saved-session flow, a map from episode id to saved playback position.
     */
    private val pagingData: Flow<Map<Int, SavedPlaybackPosition>> = pagingSettings.invoke(GetSessions)

    val podcasts: Flow<PagingData<PodcastComponent>>

    init {
        val appSettings = componentSettings(GetSettings)

        // cachedIn sits before combine, so loaded pages are shared across collectors while each
        // collector runs its own combine. The map keeps only the page data, and the other three
        // sources only cause re-emission.
        podcasts = combine(
            repository(PodcastsOverviewRoute).cachedIn(viewModelScope),
            player.state,
            pagingData,
            appSettings,
            ::StatefulPagingData,
        ).map { data ->
            data.pagingData.toPodcastComponents()
        }
    }

    fun loadPodcasts() {
        // Launched in viewModelScope, so the log call is cancelled if the ViewModel is cleared
        // before it finishes.
        viewModelScope.launch {
            analytics.logConsentEvent(AnalyticsScreen.Podcast)
        }
    }

    fun onFilterClicked() {
    }

    fun onInfoClicked() {
    }
}
