/*
 * Holds the state behind a full-screen web page. It reads the navigation arguments from saved
 * state and asks the injected use case for that page's settings. It merges those settings with a
 * progress value into one stream. Load state starts as loading and changes only through
 * updateLoadState.
 */
package nl.selsaren.pubble.fullscreenwebview

import ads.AdProviderConfiguration
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.actions.ArticleWebViewActions
import app.analytics2.AnalyticsSink
import app.config.WebViewConfig as ContentPlaceholder
import app.fullscreen.FullscreenWebViewFragmentArgs
import dagger.hilt.android.lifecycle.HiltViewModel
import db.AnalyticsScreen
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import uistate.LoadState
import app.actions.ArticleWebViewActions as ComponentMetaSettingsUseCase

/** Web view showed in full screen. */
@HiltViewModel
class FullScreenWebViewViewModel @Inject constructor(
    val adConfiguration: AdProviderConfiguration,
    getWebViewConfigUseCase: ComponentMetaSettingsUseCase,
    internal val analytics: AnalyticsSink,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val navArgs = FullscreenWebViewFragmentArgs.fromSavedStateHandle(savedStateHandle)
    private val componentType = ArticleWebViewActions.ArticleWebViewAction.FullScreenWebView(navArgs.targetUrl)
    /**
     * Falls back to the fixed key when no title is given, then lowercases it, so "Help" becomes
     * "help".
     */
    val title = (navArgs.title ?: "COMMON_WEB_VIEW").lowercase()
    val shouldTrackScreen = navArgs.shouldTrackScreen

    /**
     * Starts as a non-refreshing load, and callers read it only through state.
     */
    private val mutableState = MutableStateFlow<LoadState<Unit>>(LoadState.Loading(false))
    val state: Flow<LoadState<Unit>> = mutableState

    val progress = MutableStateFlow(0L)

    /**
     * Eagerly starts collecting at once from a placeholder with an empty URL, so collectors have a
     * value before the use case emits. combine re-emits the pair whenever the settings or the
     * progress change.
     */
    val uiState = getWebViewConfigUseCase(componentType)
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            ContentPlaceholder.FullScreen("", emptyList()),
        ).combine(progress) { settings, progressValue -> settings to progressValue }

    /**
     * Rebuilds a state of the same kind, keeping the error type or the refresh flag.
     */
    fun updateLoadState(loadState: LoadState<Unit>) {
        mutableState.value = when (loadState) {
            is LoadState.Failure -> LoadState.Failure(loadState.errorViewType)
            is LoadState.Loading -> LoadState.Loading(loadState.isRefreshing)
            is LoadState.Success -> LoadState.Success(Unit)
        }
    }

    /**
     * Nothing is logged when tracking is off. Otherwise the continuation runs in viewModelScope.
     */
    fun tryToLogScreenViewEvent() {
        if (shouldTrackScreen) {
            viewModelScope.launch {
                app.fullscreen.TryToLogScreenViewEventContinuation(this@FullScreenWebViewViewModel)()
            }
        }
    }
}
