package nl.selsaren.pubble.grid.ui

import app.analytics2.AnalyticsSink
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData as Resource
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

class GridViewModel(
    val getPagingComponentsUseCase: GetPagingComponentsUseCase,
    val player: PlaybackController,
    val repository: MediaSessionFlowProvider,
    val analytics: AnalyticsSink,
    val preferences: AppPreferenceUseCase,
    private val settings: EventProcessorUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val mutablePageState = MutableLiveData<LoadState<*>>()
    internal val pageState: LiveData<LoadState<*>> = mutablePageState

    val _loadedPages = MutableLiveData<Resource<GridComponent>>()
    val loadedPages: LiveData<Resource<GridComponent>> = _loadedPages

    val title: String

    val shouldTrackScreen: Boolean

    private var loadJob: Job? = null

    init {

        /* initialise grid type, page path and title here */
        val args = GridFragmentArgs.fromSavedStateHandle(savedStateHandle)
        val gridType: GridType = args.gridType
        val path: String = args.path
        val title: String? = args.title
        val shouldTrackScreen: Boolean = args.shouldTrackScreen
        // A missing title falls back to "page_by_path"; either way the stored title is lowercased.
        this.title = (title ?: "page_by_path").lowercase()
        this.shouldTrackScreen = shouldTrackScreen


        // Agenda grids ignore the path argument; every other grid type builds a NewsRoute from it.
        val route =
            if (gridType == GridType.Agenda) ArticleRoutes.ArticleRoute.Agenda else ArticleRoutes.ArticleRoute.News(
                path
            )
        fetchComponents(route)
    }

    private fun fetchComponents(route: ArticleRoutes.ArticleRoute) {
        // Cancel any earlier load so only one fetch runs and a stale result cannot overwrite a
        // newer one.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
        }


    }


}
