package analytics

import events.EventPayload

/**
 * Screen-view parameters of screens that show no article.
 */
sealed class AnalyticsParams : EventPayload.ScreenView {

    /** A screen known by its title. */
    data class Screen(override val screenName: String) : AnalyticsParams() {
        override val article: ContentInfo? get() = null
    }
}
