package nl.selsaren.pubble.core.viewmodels

import app.logging.Logger2
import app.config.NavigationDestination
import app.config.NavigationTarget
import items.ArticleTeaserItem
import items.ListItem
import uistate.PageByPathParams
import app.actions.RedirectCommands

/**
 * teaser must be an ArticleTeaserItem. Both branches cast it and throw ClassCastException
 * otherwise.
 */
class RedirectResolver(
    private val model: NavigationViewModel,
    private val redirectUrl: String,
    private val teaser: ListItem
) {
    suspend fun resolve() {
        model.redirectUseCase.resolveRedirect(
            RedirectCommands.RedirectCommand.ProcessRedirectUrl(redirectUrl)
        ).onSuccess {
            when (it) {
                is NavigationTarget.PageTarget -> {
                    // navigate starts its own coroutine, so resolve returns before the page lookup
                    // finishes.
                    model.navigate(
                        PageByPathParams(
                            it.pagePath,
                            (teaser as ArticleTeaserItem).title
                        )
                    )
                }

                is NavigationTarget.RedirectUrlInfo -> {
                    model.postRoute(
                        NavigationDestination.ExternalContent(it.redirectUrl)
                    )
                }
            }
        }.onFailure {
            Logger2.e(it, "Failed to process redirectUrl, app will attempt to launch the article screen")
            // When the redirect cannot be processed, it falls back to the teaser's article screen.
            model.postRoute(NavigationDestination.ArticleDetail((teaser as ArticleTeaserItem).articleId))
        }
    }
}
