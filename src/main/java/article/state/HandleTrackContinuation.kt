/*
 * Logs a bridge tracking event as an analytics action that carries the event's name and a screen
 * named from event.screen.
 */
package article.state

import db.AnalyticsEvent
import db.AnalyticsScreen
import app.config.ArticleJsBridgeEvent
import nl.selsaren.pubble.article.viewmodels.ArticleViewModel

suspend fun ArticleViewModel.handleTrack(event: ArticleJsBridgeEvent.Track) {
    val analyticsEvent = AnalyticsEvent.Action(event.name, AnalyticsScreen.Named(event.screen))
    analytics.logEvent(analyticsEvent)
}
