package db

import analytics.AnalyticsSource
import app.analytics2.AnalyticsPayload
import app.analytics2.PublicationDate
import events.EventPayload

/**
 * An event the app logs for analytics. The trackers pick each event up by its type; eventName()
 * is the name the event is logged under, and payload() the parameters an ad event carries.
 */
sealed class AnalyticsEvent {

    abstract fun eventName(): String

    open fun payload(): EventPayload? = null

    /** A screen was shown; article screens carry the article's details. */
    data class ScreenViewEvent(val screen: EventPayload.ScreenView) : AnalyticsEvent() {
        override fun eventName() = "screen_view"
    }

    /** A navigation element was used; the name tells which one ("header", "tabbar"). */
    data class UserNavigationEvent(val name: String, val link: EventPayload.Link) : AnalyticsEvent() {
        override fun eventName() = name
    }

    /** Playback of an audio item started; the source tells where it was started from. */
    data class AudioPlayEvent(val source: String, val article: PlayDetails) : AnalyticsEvent() {
        override fun eventName() = "audio_play"
    }

    /** A page of an e-paper issue was shown. */
    data class PageViewEventData(val pageView: EventPayload.PageViewEvent) : AnalyticsEvent() {
        override fun eventName() = "reader_page_view"
    }

    /** An article of an e-paper issue was opened from its page. */
    data class ArticleRenderEventData(val render: EventPayload.ArticleRenderEvent) : AnalyticsEvent() {
        override fun eventName() = "reader_article_click"
    }

    /** A page of an e-paper issue was zoomed. */
    data class ReaderZoomEvent(val zoom: EventPayload.ZoomEvent) : AnalyticsEvent() {
        override fun eventName() = "reader_page_zoom"
    }

    /** An e-paper issue was downloaded. */
    data class ReaderDownloadEvent(val readerDownloadDate: PublicationDate) : AnalyticsEvent() {
        override fun eventName() = "reader_download"
    }

    /** A search was run. */
    data class SearchEvent(val query: AnalyticsPayload.SearchKeywordEvent) : AnalyticsEvent() {
        override fun eventName() = "search"
    }

    /** A subscription lead came from an article; an id of -1 means no article. */
    data class GenerateLeadEvent(val article: PlayDetails) : AnalyticsEvent() {
        override fun eventName() = "generate_lead"
    }

    /** An event the backend asks for, under its own name, with its parameters as name-value pairs. */
    data class BackendEvent(val name: String, val payload: Map<String, Pair<String, Any?>>) : AnalyticsEvent() {
        override fun eventName() = name
    }

    /** A button of the cookie consent was clicked. */
    data object CookieConsentClickEvent : AnalyticsEvent() {
        override fun eventName() = "cookie_consent_click"
    }

    /** The user logged in. */
    data object LoginEvent : AnalyticsEvent() {
        override fun eventName() = "login"
    }

    /** An account was created, from a subscription offer. */
    data class AccountCreated(val source: AnalyticsSource) : AnalyticsEvent() {
        override fun eventName() = "sign_up"
    }

    /** An action a web page reports through the JS bridge, under its name and screen. */
    data class Action(val name: String, val screen: AnalyticsScreen) : AnalyticsEvent() {
        override fun eventName() = name
    }

    /** An ad was clicked. */
    data class Click(val payload: Payload) : AnalyticsEvent() {
        override fun eventName() = "ad_clicked"
        override fun payload() = payload
    }

    /** An ad was shown. */
    data class Display(val payload: Payload) : AnalyticsEvent() {
        override fun eventName() = "ad_displayed"
        override fun payload() = payload
    }
}
