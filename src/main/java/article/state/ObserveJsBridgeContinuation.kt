/*
 * Collects the article bridge event stream and hands each event to an ArticleStateCollector bound
 * to this view model. It suspends while the stream runs.
 */
package article.state

import app.config.JsBridgeEvent
import nl.selsaren.pubble.article.viewmodels.ArticleViewModel
import usecase.GetEvents

suspend fun ArticleViewModel.observeJsBridgeEvents() {
    getWebViewEvents(GetEvents.ArticleEventsRequest.GetArticleEvents)
        .collect(ArticleStateCollector<JsBridgeEvent>(this))
}
