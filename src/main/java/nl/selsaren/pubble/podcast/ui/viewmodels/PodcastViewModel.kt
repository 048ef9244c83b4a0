/*
 * Backs a podcast screen by reading the podcast id from saved navigation state and streaming that
 * podcast's paged components into pagingData. The stream re-emits whenever player state, saved
 * sessions or settings change. fetchPodcast cancels any earlier stream before starting a new one
 * and logs the screen view each time it runs; init runs it once. The load state is one LiveData
 * exposed under two names.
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
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import player.PlaybackController
import db.AnalyticsScreen
import app.analytics2.AnalyticsSink
import app.config.Component
import app.model.PodcastComponent
import app.model.toPodcastComponents
import app.actions.ArticleRoutes.ArticleRoute.Podcast as PodcastRoute
import app.actions.SessionsActions.SessionsAction.GetSessions
import app.actions.SettingsCommands.SettingsCommand.GetSettings
import app.actions.SettingsCommands as AppPreferenceUseCase
import app.actions.ArticleRoutes as GetPagingComponentsUseCase
import usecase.MediaSessionFlowProvider

class PodcastViewModel(
    private val repository: GetPagingComponentsUseCase,
    private val pagingSettings: MediaSessionFlowProvider,
    private val componentSettings: AppPreferenceUseCase,
    private val player: PlaybackController,
    private val analytics: AnalyticsSink,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Throws IllegalArgumentException if the argument is absent or null, which makes ViewModel
     * creation fail.
     */
    private val podcastId: Int = run {
        if (!savedStateHandle.contains("podcastId")) {
            throw IllegalArgumentException("Required argument \"podcastId\" is missing and does not have an android:defaultValue")
        }
        savedStateHandle.get<Int>("podcastId")
            ?: throw IllegalArgumentException("Argument \"podcastId\" of type integer does not support null values")
    }

    /**
     * podcast and mutablePodcast share this instance, so a value set through mutablePodcast
     * reaches observers of podcast.
     */
    private val _podcast = MutableLiveData<LoadState<*>>()
    val podcast: LiveData<LoadState<*>> = _podcast

    /** The screen's state as the feed's load states set it (PodcastStateUpdater). */
    @JvmField
    val mutablePodcast: MutableLiveData<LoadState<*>> = _podcast

    private val _pagingData = MutableLiveData<PagingData<PodcastComponent>>()
    val pagingData: LiveData<PagingData<PodcastComponent>> = _pagingData

    private var fetchJob: Job? = null

    fun fetchPodcast() {
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            // collectLatest cancels a still-running handler when a newer combined value arrives.
            // cachedIn(this) scopes the page cache to this job, so cancelling the job on a refetch
            // drops that cache.
            combine(
                repository(PodcastRoute(podcastId)).cachedIn(this),
                player.state,
                pagingSettings(GetSessions),
                componentSettings(GetSettings),
                ::StatefulPagingData,
            ).collectLatest(::handlePagingData)
        }

        // Launched apart from fetchJob, so cancelling a fetch does not cancel the logging, and
        // every fetchPodcast call logs the view again.
        viewModelScope.launch {
            analytics.logConsentEvent(AnalyticsScreen.Podcast)
        }
    }

    private fun handlePagingData(data: StatefulPagingData<Component>) {
        // Only the page data is used; the player, session and settings values in data only trigger
        // a fresh emission.
        _pagingData.value = data.pagingData.toPodcastComponents()
    }

    /**
     * Runs after all properties are initialised, so fetchJob's null initialiser cannot overwrite
     * the job started here.
     */
    init {
        fetchPodcast()
    }
}
