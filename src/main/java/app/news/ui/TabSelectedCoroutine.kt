/*
 * Logs two analytics events for a selected tab: a page view for its path that carries the
 * force-reload flag, then a navigation event tagged "header" as a section view of that path.
 */
package app.news.ui

import db.AnalyticsEvent
import analytics.ScreenContent
import nl.selsaren.pubble.news.ui.NewsfeedViewModel

class TabSelectedCoroutine(
    private val model: NewsfeedViewModel,
    private val path: String,
    private val forceReload: Boolean,
) {

    suspend fun invoke() {
        model.analytics.logEvent(
            AnalyticsEvent.ScreenViewEvent(
                ScreenContent.PageView(path, forceReload = forceReload)
            )
        )
        model.analytics.logEvent(
            AnalyticsEvent.UserNavigationEvent(
                "Header".lowercase(),
                ScreenContent.SectionView("nieuws", path)
            )
        )
    }
}
