/*
 * Logs an analytics screen-view event for an article. The screen is described as content of kind
 * "article", with content info built from that article.
 */
package article.state

import db.AnalyticsEvent
import db.AnalyticsScreen
import analytics.ContentInfo
import app.config.Article
import nl.selsaren.pubble.article.viewmodels.ArticleViewModel

suspend fun ArticleViewModel.logScreenViewEvent(screenEvent: Article) {
    analytics.logEvent(
        AnalyticsEvent.ScreenViewEvent(
            AnalyticsScreen.Content(
                "article",
                ContentInfo.from(screenEvent),
            ),
        ),
    )
}
