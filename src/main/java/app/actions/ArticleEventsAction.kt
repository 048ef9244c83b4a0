package app.actions

import app.config.EventsData

/**
 * Both requests are answered with EventsData, and neither carries parameters.
 */
interface ArticleEventsAction: ActionHandler<ArticleEventsAction.ArticleEventsRequest, EventsData> {

    sealed class ArticleEventsRequest {
        data object GetArticleEvents: ArticleEventsRequest()
        data object GetNavigationEvents: ArticleEventsRequest()
    }
}
