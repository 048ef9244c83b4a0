/*
 * Backs a grid screen. The init block reads navigation arguments from the saved state, derives a
 * lowercased title and a route, and starts loading through fetchComponents. Loading runs as one
 * job in viewModelScope. Each new load cancels the previous job and stores its route, so
 * loadFirstPage can repeat it. The suspend methods send screen, click and impression tracking to
 * analytics or coroutine helpers, and pass image links on as a view command.
 */
package nl.selsaren.pubble.grid.ui

import app.analytics2.AnalyticsSink
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import app.actions.ArticleRoutes
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.model.GridComponent
import nl.selsaren.pubble.core.enums.GridType
import player.PlaybackController
import app.ui.fragments.GridFragmentArgs
import uistate.LoadState
import app.actions.SettingsCommands as AppPreferenceUseCase
import app.actions.ViewCommands as EventProcessorUseCase
import app.actions.ArticleRoutes as GetPagingComponentsUseCase
import usecase.MediaSessionFlowProvider
import app.actions.ViewCommands.ViewCommand
import app.ads.model.Ad
import app.ads.model.ImageAd
import app.ui.fragments.FetchComponentsCoroutine
import app.ui.fragments.LogAdClickCoroutine
import app.ui.fragments.LogDisplayAdCoroutine
import app.ui.fragments.LogDisplayImageAdCoroutine
import db.AnalyticsEvent
import db.AnalyticsScreen
import db.Payload

class GridViewModel(
    val getPagingComponentsUseCase: GetPagingComponentsUseCase,
    val player: PlaybackController,
    val repository: MediaSessionFlowProvider,
    val analytics: AnalyticsSink,
    val preferences: AppPreferenceUseCase,
    private val settings: EventProcessorUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    @JvmField val mutablePageState = MutableLiveData<LoadState<*>>()
    internal val pageState: LiveData<LoadState<*>> = mutablePageState

    val _loadedPages = MutableLiveData<PagingData<GridComponent>>()
    val loadedPages: LiveData<PagingData<GridComponent>> = _loadedPages

    val title: String

    val shouldTrackScreen: Boolean

    private var loadJob: Job? = null

    private lateinit var route: ArticleRoutes.ArticleRoute

    init {

        /* initialise grid type, page path and title here */
        val args = GridFragmentArgs.fromSavedStateHandle(savedStateHandle)
        val gridType: GridType = args.gridType
        val path: String = args.path
        val title: String? = args.title
        val shouldTrackScreen: Boolean = args.shouldTrackScreen
        // A null title falls back to "page_by_path", and either value is lowercased, so "Sport"
        // becomes "sport", the name trackScreen later logs.
        this.title = (title ?: "page_by_path").lowercase()
        this.shouldTrackScreen = shouldTrackScreen


        // Only GridType.Agenda maps to the Agenda route; every other grid type loads News for the
        // path argument. This local shadows the route property, which fetchComponents assigns.
        val route =
            if (gridType == GridType.Agenda) ArticleRoutes.ArticleRoute.Agenda else ArticleRoutes.ArticleRoute.News(
                path
            )
        fetchComponents(route)
    }

    private fun fetchComponents(route: ArticleRoutes.ArticleRoute) {
        // Cancelling first keeps at most one load running, so a reload cannot race an older one.
        loadJob?.cancel()
        // Stored before launching so loadFirstPage can repeat it; init always reaches this call,
        // so the lateinit property is set before any later read.
        this.route = route
        loadJob = viewModelScope.launch {
            FetchComponentsCoroutine(route)
        }


    }

    /** Loads the page again from its first page. */
    fun loadFirstPage() {
        fetchComponents(route)
    }

    suspend fun trackScreen() {
        analytics.logConsentEvent(AnalyticsScreen.Named(title))
    }

    /** An image ad's click, logged with its size as "width/height". */
    suspend fun trackItemClick(ad: ImageAd) {
        // For example, a 300 by 250 ad is logged with payload "300/250".
        analytics.logEvent(AnalyticsEvent.Click(payload = Payload.AdSize("${ad.width}/${ad.height}")))
    }

    suspend fun trackItemImpression(ad: ImageAd) = LogDisplayImageAdCoroutine(ad)

    suspend fun trackAdImpression(ad: Ad) = LogDisplayAdCoroutine(ad)

    suspend fun trackAdClick(ad: Ad) = LogAdClickCoroutine(ad)

    /** Shows the image ad with its link in the image-link dialog. */
    suspend fun openImageLink(ad: ImageAd) {
        settings.process(ViewCommand.ImageLinkDialog(ad.imageUrl, ad.targetUrl))
    }
}
