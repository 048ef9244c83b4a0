/*
 * Backs a single podcast episode screen by reading the episode id from saved navigation state and
 * streaming that episode's paged components into pagingData. The paged components are merged with
 * live player state, saved sessions and settings. Each merged emission rewrites every episode
 * details item, so the playing episode shows the player's live state and time while other episodes
 * show their saved position. A refetch cancels the previous stream job first, so only one stream
 * writes pagingData at a time. The load state lives in one LiveData exposed under two names, and
 * the screen view is logged once on creation.
 */
package nl.selsaren.pubble.podcast.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import uistate.LoadState
import uistate.StatefulPagingData
import app.config.PlaybackState as PlaybackStatus
import app.config.MediaSession as SavedPlaybackPosition
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nl.selsaren.pubble.core_ui.component.model.PodcastEpisode
import androidx.paging.map
import player.PlaybackController
import db.AnalyticsScreen
import app.analytics2.AnalyticsSink
import app.config.Component
import app.model.PodcastComponent
import app.model.toPodcastComponents
import app.actions.ArticleRoutes.ArticleRoute.PodcastEpisode as PodcastEpisodeRoute
import app.actions.SessionsActions.SessionsAction.GetSessions
import app.actions.SettingsCommands.SettingsCommand.GetSettings
import app.actions.SettingsCommands as AppPreferenceUseCase
import app.actions.ArticleRoutes as GetPagingComponentsUseCase
import usecase.MediaSessionFlowProvider

class PodcastEpisodeViewModel(
    private val repository: GetPagingComponentsUseCase,
    private val settings: MediaSessionFlowProvider,
    private val componentSettings: AppPreferenceUseCase,
    private val player: PlaybackController,
    private val analytics: AnalyticsSink,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Throws IllegalArgumentException when the key is absent or stored as null, so every later use
     * of episodeId has a real Int and a bad argument fails ViewModel creation.
     */
    val episodeId: Int = run {
        if (!savedStateHandle.contains("episodeId")) {
            throw IllegalArgumentException("Required argument \"episodeId\" is missing and does not have an android:defaultValue")
        }
        savedStateHandle.get<Int>("episodeId")
            ?: throw IllegalArgumentException("Argument \"episodeId\" of type integer does not support null values")
    }

    /**
     * result and mutableResult are this same instance, so a value set through mutableResult is
     * what observers of result receive.
     */
    private val _result = MutableLiveData<LoadState<*>>()
    val result: LiveData<LoadState<*>> = _result

    /** The screen's load state, which the feed's load-state listener (PodcastEpisodeStateUpdater) sets. */
    @JvmField
    val mutableResult: MutableLiveData<LoadState<*>> = _result

    private val _pagingData = MutableLiveData<PagingData<PodcastComponent>>()
    val pagingData: LiveData<PagingData<PodcastComponent>> = _pagingData

    /**
     * Starts as null; while it holds an episode, the collector in the first init rewrites it on
     * each player state change.
     */
    private val _episode = MutableStateFlow<PodcastEpisode?>(null)

    private var fetchJob: Job? = null

    init {
        viewModelScope.launch {
            // Passes an empty saved-session map, so here an episode that is not the one playing
            // keeps its own progress.
            player.state.collect { playbackState ->
                _episode.update { currentEpisode ->
                    currentEpisode?.let { episode ->
                        withPlaybackState(
                            playbackState.podcastId,
                            episode,
                            playbackState.playbackState,
                            playbackState.progressMs,
                            emptyMap(),
                        )
                    }
                }
            }
        }

        viewModelScope.launch {
            analytics.logConsentEvent(AnalyticsScreen.PodcastEpisode)
        }
    }

    fun fetchPodcastEpisode(podcastId: Int) {
        // Cancelling the old job also tears down its cachedIn cache, because that cache is scoped
        // to the job's own coroutine.
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            // combine waits until all four sources have emitted once, then re-emits with the
            // latest of each whenever any one changes, so a player tick re-runs handlePagingData
            // on the cached pages.
            combine(
                repository(PodcastEpisodeRoute(podcastId)).cachedIn(this),
                player.state,
                settings(GetSessions),
                componentSettings(GetSettings),
                ::StatefulPagingData,
            ).collect(::handlePagingData)
        }
    }

    private fun handlePagingData(data: StatefulPagingData<Component>) {
        // PagingData.map applies the lambda to each item as pages load; only details items whose
        // content is a PodcastEpisode are replaced, and all other components pass through as they
        // are.
        _pagingData.value = data.pagingData.toPodcastComponents().map { component ->
            val episode = (component as? PodcastComponent.Details<*>)?.content
            if (episode is PodcastEpisode) {
                PodcastComponent.Details(withPlaybackState(
                    data.playerStateData.podcastId,
                    episode,
                    data.playerStateData.playbackState,
                    data.playerStateData.progressMs,
                    data.storedSessions,
                ))
            } else {
                component
            }
        }
    }

    /**
     * Sits after every property declaration, so fetchJob and _pagingData are already initialised;
     * if this block ran earlier, the later fetchJob = null initialiser would drop the handle of
     * the job launched here.
     */
    init {
        // The screen shows its episode from the start.
        fetchPodcastEpisode(episodeId)
    }

    /** Loads the episode's page again, after a failure. */
    fun retry() = fetchPodcastEpisode(episodeId)

    /** Loads the episode's page again, from the error view's button. */
    fun refresh() = fetchPodcastEpisode(episodeId)

    private companion object {
        // The currently playing episode gets the live state and time; any other episode gets its saved position.
        fun withPlaybackState(
            currentEpisodeId: Int?,
            episode: PodcastEpisode,
            currentState: PlaybackStatus,
            currentTime: Long,
            savedStates: Map<Int, SavedPlaybackPosition>,
        ) = if (episode.id == currentEpisodeId) {
            // Example: with the player on episode 7 at 30000 ms, episode 7 gets the player's state
            // and 30000; episode 9 with a saved session of 12000 ms gets progress 12000 but keeps
            // its own playbackState; a null currentEpisodeId never matches an id.
            episode.copy(
                playbackState = currentState,
                playbackProgressMillis = currentTime,
            )
        } else if (savedStates.containsKey(episode.id)) {
            // If the map lookup yields null, progress falls back to 0.
            episode.copy(
                playbackProgressMillis = savedStates[episode.id]?.timeElapsed ?: 0L,
            )
        } else {
            episode
        }
    }
}
