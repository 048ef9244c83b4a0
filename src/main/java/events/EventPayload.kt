package events

import analytics.ContentInfo
import reader.data.Issue

/**
 * The parameters an analytics event carries.
 */
interface EventPayload {

    /** A shown screen: its name and, for an article screen, the article. */
    interface ScreenView : EventPayload {
        val screenName: String
        val article: ContentInfo?
    }

    /** A followed link: where it goes and its text. */
    interface Link : EventPayload {
        val url: String?
        val text: String?
    }

    /** An ad: where it stands and its size. */
    interface Ad : EventPayload {
        val position: String?
        val dimensions: String
    }

    /** A page of an issue: its number and the issue's date (dd-MM-yyyy). */
    data class PageViewEvent(val pageNumber: Int, val publicationDate: String) : EventPayload

    /** An article opened from an issue's page: its render URL and id. */
    data class ArticleRenderEvent(val url: String, val articleId: String) : EventPayload

    /** A zoom on a page of an issue, in percent; the issue is unknown until the reader reports it. */
    data class ZoomEvent(val percent: Int, val issue: Issue? = null) : EventPayload
}
