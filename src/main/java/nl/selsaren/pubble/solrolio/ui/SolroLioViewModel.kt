/*
 * Backs a newspaper screen. Categories come from the publications use case as LiveData, started in
 * viewModelScope with the category name saved under "category", or an empty name when none is
 * saved. Notification banners are held in a StateFlow and refreshed once at construction.
 * Messages, errors, newspapers, sheet state and navigation commands are each exposed as read-only
 * LiveData over a mutable one. Downloads run as jobs keyed by newspaper id, so toggleDownload can
 * cancel a running one or start another.
 */
package nl.selsaren.pubble.solrolio.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.actions.BannersActions
import app.actions.IssueCommands
import app.actions.PagedIssuesRequest
import app.actions.PreferenceSettingActions
import app.analytics2.AnalyticsSink as AppAnalytics
import app.config.Category
import app.config.Newspaper
import app.config.NotificationBanner
import app.config.DownloadDenyReason as NavigationCommand
import dagger.hilt.android.lifecycle.HiltViewModel
import solrolio.ui.DownloadNewspaperAction
import solrolio.ui.RefreshNotificationBannersAction
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import lambdas.Event
import nl.selsaren.pubble.core_ui.error.ErrorViewType
import uistate.LoadState
import usecase.DownloadIssue
import usecase.GetNotificationBannersUseCase
import usecase.NewspaperPublicationsFlowUseCase
import usecase.PersistMeteringPreference

@HiltViewModel
internal class SolroLioViewModel @Inject constructor(
    newspaperPublicationsFlowUseCase: NewspaperPublicationsFlowUseCase,
    downloadIssue: DownloadIssue,
    persistMeteringPreference: PersistMeteringPreference,
    analytics: AppAnalytics,
    getNotificationBannersUseCase: GetNotificationBannersUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * The injected use cases are kept under interface types, which limits these fields to the
     * members of those interfaces.
     */
    val newspaperRepository: IssueCommands = downloadIssue
    val categoryRepository: PreferenceSettingActions = persistMeteringPreference
    val analytics = analytics
    val accountRepository: BannersActions = getNotificationBannersUseCase

    // start update of categories, beginning with the category name from the saved state
    val categories = newspaperPublicationsFlowUseCase(
        PagedIssuesRequest.PagedIssues(
            viewModelScope,
            (if (savedStateHandle.contains("category")) savedStateHandle.get<String>("category") else null) ?: ""
        )
    ).asLiveData()
    // keep track of screen state
    val mutableUiState = MutableStateFlow<List<NotificationBanner>>(emptyList())
    val uiState = mutableUiState as StateFlow<List<NotificationBanner>>
    @JvmField val mutableMessages = MutableLiveData<LoadState<*>>()
    val messages = mutableMessages as LiveData<LoadState<*>>
    // mutable livedata of errors to show to the user
    val mutableErrors = MutableLiveData<Event<ErrorViewType>>()
    val errors = mutableErrors as LiveData<Event<ErrorViewType>>
    val mutableNewspapers = MutableLiveData<Event<Newspaper>>()
    val newspapers = mutableNewspapers as LiveData<Event<Newspaper>>
    // keep track of sheet state
    val mutableSheet = MutableLiveData<NewspaperSheetState>()
    val sheet = mutableSheet as LiveData<NewspaperSheetState>
    // for commands that navigate to other screens in the app
    val mutableNavigation = MutableLiveData<Event<NavigationCommand>>()
    val navigation = mutableNavigation as LiveData<Event<NavigationCommand>>

    /**
     * Finished or cancelled jobs stay in the map; toggleDownload treats an inactive entry the same
     * as a missing one.
     */
    val downloadJobs = mutableMapOf<String, Job>()

    val errorConfig = ErrorViewType.CustomErrorType(
        2132017646,
        2132017645,
        2132017250,
        2132017249
    )

    init {
        // Runs once per view model instance and is cancelled with viewModelScope when the view
        // model is cleared.
        viewModelScope.launch(block = RefreshNotificationBannersAction(this, null))
    }

    // cancels the running download of the newspaper, or starts a new one when none is active
    fun toggleDownload(newspaper: Newspaper, showPreview: Boolean) {
        // Example: the first call for id A finds nothing and launches a job; a call while that job
        // runs cancels it; a later call sees the cancelled job as inactive and replaces it with a
        // new one.
        val job = downloadJobs[newspaper.id]
        if (job != null && job.isActive) {
            downloadJobs[newspaper.id]?.cancel()
        } else {
            downloadJobs[newspaper.id] =
                viewModelScope.launch(block = DownloadNewspaperAction(this, newspaper, showPreview, null))
        }
    }
}
