package analytics

import events.EventPayload

/**
 * What the news screen logs: the page a tab shows, and the section link that opened it.
 */
sealed class ScreenContent {

    /** The page at a path; forceReload tells whether it was loaded again. */
    data class PageView(val path: String, val forceReload: Boolean) : ScreenContent(), EventPayload.ScreenView {
        override val screenName: String get() = path
        override val article: ContentInfo? get() = null
    }

    /** A section's link: its name is the text, its path the link. */
    data class SectionView(val section: String, val path: String) : ScreenContent(), EventPayload.Link {
        override val url: String get() = path
        override val text: String get() = section
    }
}
