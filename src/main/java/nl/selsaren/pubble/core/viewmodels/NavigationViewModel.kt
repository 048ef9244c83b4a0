package nl.selsaren.pubble.core.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import lambdas.Event
import usecase.GetArticle as GetArticleImpl
import usecase.GetPageByPathRouteInfoUseCase as GetPageByPathRouteInfoUseCaseImpl
import usecase.GetAppPreferencesUseCase as PreferenceQueriesImpl
import usecase.ProcessRedirectUrl as ProcessRedirectUrlImpl
import usecase.GetEvents as RouteQueriesImpl
import usecase.OnboardingCompletedUseCase as StatusActionsImpl
import usecase.EventProcessorUseCase as TeaserCommandsImpl
import usecase.BottomMenuSelectionUseCase as ViewCommandsImpl
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.logging.Logger2
import data.Mapper as UrlEventMapper
import app.config.ApplicationDetails
import app.config.BottomNavigationEvent
import app.config.ArticleData
import app.config.ContentPath
import app.config.NewspaperItem
import app.navigation.viewmodel.NavigateRequest
import app.navigation.viewmodel.BottomMenuSelection
import app.config.MessageTarget
import app.config.NavigationDestination
import data.Mapper as UrlEventMapperImpl
import app.navigation.viewmodel.ForcedLoginRedirection
import app.navigation.viewmodel.InitialDestinationFlow
import app.navigation.viewmodel.JsBridgeEventCollection
import items.ArticleTeaserItem
import items.ListItem
import nl.selsaren.pubble.core_ui.teaser.model.PodcastTeaser as PodcastItem
import uistate.PageByPathParams
import usecase.GetArticle
import app.actions.StatusCommands as GetAuthenticationStatusUseCase
import usecase.GetPageByPathRouteInfoUseCase
import app.actions.PreferenceQueries
import usecase.ProcessRedirectUrl
import app.actions.ArticleEventsAction as RouteQueries
import app.actions.StatusActions
import app.actions.ProcessPathActions
import app.actions.ViewCommands
import app.actions.ArticleCommands
import app.actions.ProcessItemCommands

class NavigationViewModel(
    articleSource: PreferenceQueriesImpl,
    podcastSource: StatusActionsImpl,
    getArticle: GetArticleImpl,
    getPageByPath: GetPageByPathRouteInfoUseCaseImpl,
    routeUseCase: RouteQueriesImpl,
    redirectUseCase: ProcessRedirectUrlImpl,
    argumentsUseCase: ViewCommandsImpl,
    teaserUseCase: TeaserCommandsImpl,
    urlEvents: UrlEventMapperImpl,
    val authenticationStatus: GetAuthenticationStatusUseCase,
    app: ApplicationDetails
) : ViewModel() {

    val onboardingUseCase: PreferenceQueries = articleSource
    val authUseCase: StatusActions = podcastSource
    val getArticle: GetArticle = getArticle
    val getPageByPath: GetPageByPathRouteInfoUseCase = getPageByPath
    val routeUseCase: RouteQueries = routeUseCase
    val redirectUseCase: ProcessRedirectUrl = redirectUseCase
    val argumentsUseCase: ProcessItemCommands = argumentsUseCase
    val teaserUseCase: ViewCommands = teaserUseCase
    val urlEvents: UrlEventMapper = urlEvents

    /**
     * Replays the last resolved url to late collectors. The value can be null, which resolveUrl
     * emits only when clear is true.
     */
    val routeState = MutableSharedFlow<String?>(replay = 1)

    private val bottomNavigationEvents = MutableLiveData<Event<BottomNavigationEvent>>()
    val bottomNavigationLiveData = bottomNavigationEvents

    private val routeEvents = MutableLiveData<Event<NavigationDestination>>()
    val routeLiveData = routeEvents

    init {
        viewModelScope.launch { JsBridgeEventCollection(this@NavigationViewModel).run() }
        // Forced login redirection is collected only when the premium label is enabled.
        if (app.showPremiumLabel) {
            viewModelScope.launch { ForcedLoginRedirection(this@NavigationViewModel).run() }
        }
    }

    /**
     * This never fails to the caller. A failed lookup returns ArticleDetail with articleId -1, so
     * callers must handle that id.
     */
    suspend fun getRouteFromUndefinedArticle(articleId: Int, title: String): NavigationDestination {
        val destination = getArticle(
            ArticleCommands.ArticleCommand.GetArticle(
                articleId = articleId,
                articleType = title
            )
        ).fold(
            onSuccess = {
                if (it.isPodcast) {
                    NavigationDestination.PodcastEpisodeDetail(it.articleId)
                } else {
                    NavigationDestination.ArticleDetail(it.articleId)
                }
            },
            onFailure = {
                NavigationDestination.ArticleDetail(
                    articleId = -1
                )
            }
        )
        return destination
    }

    /**
     * The lookup runs asynchronously and returns at once. On failure it only logs and posts no
     * route.
     */
    fun navigate(params: PageByPathParams) {
        viewModelScope.launch {
            getPageByPath(
                ProcessPathActions.ProcessPathAction.ProcessPath(params.pagePath)
            ).onSuccess {
                val destination = when (it) {
                    is ContentPath.PodcastOverview -> {
                        NavigationDestination.PodcastOverview
                    }

                    is ContentPath.PodcastChannel -> {
                        NavigationDestination.PodcastChannel(
                            channelId = it.channelId
                        )
                    }

                    is ContentPath.PodcastEpisode -> {
                        NavigationDestination.PodcastEpisodeDetail(
                            episodeId = it.episodeId
                        )
                    }

                    is ContentPath.NewsTab -> {
                        NavigationDestination.NewsTab(
                            tabIndex = it.tabIndex
                        )
                    }

                    is ContentPath.NewsChannel -> {
                        // NewsChannel uses the requested path and title, not fields from the
                        // lookup result.
                        NavigationDestination.NewsChannel(
                            params.pagePath,
                            params.title
                        )
                    }
                }
                postRoute(destination)
            }.onFailure { throwable ->
                Logger2.e(throwable, "Failed to process arguments: $params")
            }
        }
    }

    /**
     * A tapped bottom tab: the menu entry with that title gives the tab's route.
     */
    fun onProcessBottomMenuSelection(menuItemId: Int, selectionKey: String) {
        viewModelScope.launch { BottomMenuSelection(this@NavigationViewModel, menuItemId, selectionKey).run() }
    }

    /**
     * Opens the destination, as postRoute does.
     */
    fun navigate(destination: NavigationDestination) {
        postRoute(destination)
    }

    fun postRoute(route: NavigationDestination) {
        // setValue must run on the main thread. Callers here do so directly or from
        // viewModelScope, which dispatches on Main.
        routeEvents.value = Event(route)
    }

    /**
     * Checks run in order: a non-blank url opens a web view, then a non-blank redirectUrl is
     * resolved, otherwise the article id is used. Other ListItem types are ignored.
     */
    fun openTeaser(teaser: ListItem) {
        when (teaser) {
            is ArticleTeaserItem -> {
                val url = teaser.url
                val redirectUrl = teaser.redirectUrl
                if (!url.isNullOrBlank()) {
                    postRoute(
                        NavigationDestination.FullScreenWebView(
                            url = url,
                            title = teaser.title
                        )
                    )
                } else if (!redirectUrl.isNullOrBlank()) {
                    viewModelScope.launch {
                        RedirectResolver(
                            model = this@NavigationViewModel,
                            redirectUrl = redirectUrl,
                            teaser = teaser
                        ).resolve()
                    }
                } else {
                    postRoute(
                        NavigationDestination.ArticleDetail(
                            articleId = teaser.articleId
                        )
                    )
                }
            }

            is PodcastItem -> {
                // A podcast teaser without an episode posts no route.
                val podcast = teaser.episode ?: return
                postRoute(
                    NavigationDestination.PodcastEpisodeDetail(
                        episodeId = podcast.id
                    )
                )
            }
        }
    }

    /**
     * Example: url "a" with parameters {"url": "b"} emits "b". With no url and empty or null
     * parameters, null is emitted only when clear is true. A parsed Redirect is likewise emitted
     * as null only when clear is true.
     */
    fun resolveUrl(url: String?, parameters: Map<String, Any?>?, clear: Boolean) {
        // A "url" entry in the parameters takes precedence over the given url
        var targetUrl = parameters?.get("url")?.toString() ?: url
        if (targetUrl.isNullOrBlank()) {
            if (!parameters.isNullOrEmpty()) {
                when (val event = urlEvents.parseMap(parameters)) {
                    is MessageTarget.Redirect -> {
                        if (!clear) return
                    }

                    else -> {
                        // Any other parsed target is turned back into a url string.
                        targetUrl = urlEvents.format(event)
                    }
                }
            } else if (!clear) {
                return
            }
        }
        // tryEmit does not suspend, so this can be called outside a coroutine.
        routeState.tryEmit(targetUrl)
    }

    /**
     * Called once the bootstrap screen has loaded the configuration: from then on the first screen
     * follows onboarding, sign-in and any deep link (News when none applies), and is posted again
     * whenever one of them changes.
     */
    suspend fun completeBootstrap() {
        InitialDestinationFlow(this).run()
    }

    /**
     * Opens a downloaded issue in the newspaper reader; a header row has no issue and opens nothing.
     */
    fun openIssue(item: NewspaperItem) {
        val newspaper = item.newspaper ?: return
        postRoute(NavigationDestination.NewspaperReaderFragment2(newspaper.id))
    }

    /**
     * Shows the advertisement's image with its caption in the image gallery.
     */
    fun openAdvertisement(advertisement: ArticleData) {
        viewModelScope.launch { NavigateRequest(this@NavigationViewModel, advertisement).run() }
    }
}
