/*
 * Declares the requests an article-events handler accepts, answering each with a navigation
 * action.
 */
package app.actions

import app.config.NavigationAction as Event

interface ArticleEventsAction: ActionHandler<ArticleEventsAction.ArticleEventsRequest, Event> {

    sealed class ArticleEventsRequest {
        data object GetArticleEvents: ArticleEventsRequest()
        data object GetNavigationEvents: ArticleEventsRequest()
    }
}
