/*
 * Holds the state of the article screen for the article id taken from the navigation arguments.
 * The article loads once, eagerly, into articleState, and save, delete and the menu state wait
 * until it is non-null. The player's state sets the voice-over flag, and the web view config
 * supplies the share URL. The web page reports load states through onPageStateChanged or
 * postResult, and retry resets the page state to loading. Commands start coroutines in
 * viewModelScope, so they stop when the model is cleared.
 */
package nl.selsaren.pubble.article.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.util2.ConsumableValue as TeaserHolderFlow
import ads.AdProviderConfiguration
import app.analytics2.AnalyticsSink
import app.config.Article
import app.config.AuthToken as AuthenticationStatus
import app.config.WebViewConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import article.state.logScreenViewEvent
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import uistate.LoadState as ResultState
import player.PlaybackController
import app.actions.DeleteSavedArticleCommands as DeleteSavedArticleUseCase
import app.actions.SourceCommands as GetAppConfiguration
import app.actions.ArticleCommands as GetArticle
import app.actions.ArticleEventsAction as GetEvents
import app.actions.StatusCommands as GetUserAuthenticationStatusUseCase
import app.actions.ArticleWebViewActions as GetWebViewConfigUseCase
import app.actions.SaveArticleCommands as SaveArticleUseCase
import app.actions.ArticleSavedActions as SavedArticlesUseCase

@HiltViewModel
class ArticleViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val adConfiguration: AdProviderConfiguration,
    internal val player: PlaybackController,
    internal val analytics: AnalyticsSink,
    private val getArticle: GetArticle,
    private val getEvents: GetEvents,
    getWebViewConfigUseCase: GetWebViewConfigUseCase,
    private val savedArticlesUseCase: SavedArticlesUseCase,
    private val saveArticleUseCase: SaveArticleUseCase,
    private val deleteSavedArticleUseCase: DeleteSavedArticleUseCase,
    getUserAuthenticationStatusUseCase: GetUserAuthenticationStatusUseCase,
    private val getAppConfiguration: GetAppConfiguration
) : ViewModel() {

    // Navigation argument of the article screen.
    internal val articleId: Int = run {
        // Checking contains first gives a missing key and a stored null their own error messages.
        if (!savedStateHandle.contains("articleId")) {
            throw IllegalArgumentException("Required argument \"articleId\" is missing and does not have an android:defaultValue")
        }
        savedStateHandle.get<Int>("articleId")
            ?: throw IllegalArgumentException("Argument \"articleId\" of type integer does not support null values")
    }

    private val _pageState = MutableLiveData<ResultState<Unit>>()
    val pageState: LiveData<ResultState<Unit>> = _pageState


    private val _isVoiceOverActive = MutableLiveData(false)

    val isVoiceOverActive: LiveData<Boolean> = _isVoiceOverActive

    /**
     * Eagerly starts the load at construction. The state is null until the load finishes, and it
     * stays null if getArticle fails, because of getOrNull. articleType falls back to "Article"
     * when the argument is absent.
     */
    val articleState: StateFlow<Article?> = flow {
        emit(getArticle(GetArticle.ArticleCommand.GetArticle(articleId, savedStateHandle.get<String>("articleType") ?: "Article")).getOrNull())
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val authenticationStatus: Flow<AuthenticationStatus> =
        getUserAuthenticationStatusUseCase(GetUserAuthenticationStatusUseCase.StatusCommand.GetStatus)

    /**
     * A cold flow, so each collector runs its own queries. It emits only after all three sources
     * have emitted, as a Triple of isSaved, status and configuration. The saved query starts once
     * the article is known, and the local configuration is read once per collection.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val menuState = combine(
        articleState.filterNotNull().flatMapLatest { savedArticlesUseCase(SavedArticlesUseCase.ArticleSavedAction.IsArticleSaved(it.articleId, it.articleType)) },
        authenticationStatus,
        flow { emit(getAppConfiguration(GetAppConfiguration.SourceCommand.Local)) }
    ) { isSaved, status, configuration ->
        Triple(isSaved, status, configuration)
    }

    /**
     * asLiveData collects only while observed. A config of any other type maps to null, which
     * leaves sharing disabled.
     */
    val webViewConfig: LiveData<WebViewConfig.Article?> = getWebViewConfigUseCase(
        GetWebViewConfigUseCase.ArticleWebViewAction.ArticleWebView(
            articleId.toString(),
            null
        )
    ).map { it as? WebViewConfig.Article }.asLiveData()

    /**
     * Each share posts a new wrapper around the URL, and the fragment reads it through
     * observeEvent.
     */
    private val _shareEvent = MutableLiveData<TeaserHolderFlow<String>>()
    val shareEvent: LiveData<TeaserHolderFlow<String>> = _shareEvent

    private val _voiceOverState = MutableLiveData<ResultState<Unit>>()
    val voiceOverState: LiveData<ResultState<Unit>> = _voiceOverState

    init {
        // The screen view is logged once, as soon as the article is known.
        viewModelScope.launch {
            logScreenViewEvent(articleState.filterNotNull().first())
        }
        viewModelScope.launch {
            // Collected for the life of viewModelScope. If podcastId is 42 and articleId is 42,
            // the flag is true; another id or a null id makes it false.
            player.state.collect { state ->
                _isVoiceOverActive.value = state.podcastId == articleId
            }
        }
    }

    /**
     * Does nothing until the article has loaded.
     */
    fun deleteArticle() {
        val article = articleState.value ?: run {
            return
        }
        viewModelScope.launch {
            deleteSavedArticleUseCase(DeleteSavedArticleUseCase.DeleteSavedArticleCommand.DeleteSavedArticle(article.articleId, article.articleType))
        }
    }

    // Stops playback only when the player is playing this article.
    fun stopVoiceOver() {
        // Reads the player's current state without suspending, so playback of another article is
        // left alone.
        val id = player.state.value.podcastId
        if (id != null && id == articleId) {
            player.stop()
        }
    }

    /**
     * Does nothing when the config is not loaded, is not an article, or has no share URL.
     */
    fun shareArticle() {
        val shareUrl = webViewConfig.value?.shareUrl
        if (shareUrl != null) {
            _shareEvent.value = TeaserHolderFlow(shareUrl)
        }
    }

    companion object {
        /** The share action as the Java listeners call it: [shareArticle] of that model. */
        @JvmStatic
        fun postShareEvent(model: ArticleViewModel) = model.shareArticle()
    }

    /**
     * Does nothing until the article has loaded.
     */
    fun saveArticle() {
        val article = articleState.value ?: run {
            return
        }
        viewModelScope.launch {
            saveArticleUseCase.saveArticle(SaveArticleUseCase.SaveArticleCommand.SaveArticle(articleId, article.articleType))
        }
    }

    fun onPageStateChanged(state: ResultState<Unit>) {
        // Copies the state into a new instance. Failure keeps errorViewType, Loading keeps
        // isRefreshing, and Success is reduced to Unit.
        _pageState.value = when (state) {
            is ResultState.Failure -> ResultState.Failure(state.errorViewType)
            is ResultState.Loading -> ResultState.Loading(state.isRefreshing)
            is ResultState.Success -> ResultState.Success(Unit)
        }
    }

    /**
     * A new load of the page after a failed one: the page shows as loading until the web view
     * reports again.
     */
    fun retry() {
        // Uses Loading's default arguments.
        _pageState.value = ResultState.Loading()
    }

    /** The page state as the Java listeners of the article screen post it: [onPageStateChanged]. */
    fun postResult(state: ResultState<Unit>) = onPageStateChanged(state)

    /** The voice-over request's state, as loadArticleVoiceOver writes it. */
    internal val mutableSaveResult: MutableLiveData<ResultState<Unit>>
        get() = _voiceOverState
}
