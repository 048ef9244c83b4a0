/*
 * Sends a search analytics event carrying the searched keyword through the view model's analytics.
 */
package app.search2

import db.AnalyticsEvent
import app.analytics2.AnalyticsPayload
import nl.selsaren.pubble.search.ui.SearchViewModel

internal suspend fun SearchViewModel.logSearchEvent(keyword: String) {
    analytics.logEvent(AnalyticsEvent.SearchEvent(AnalyticsPayload.SearchKeywordEvent(keyword)))
}
