/*
 * Declares one logging method per analytics event subtype; screen views and reader page views are
 * suspending calls, the rest are not.
 */
package app.analytics2

import db.AnalyticsEvent

interface AnalyticsEventLogger {
    suspend fun logScreenViewEvent(event: AnalyticsEvent.ScreenViewEvent)
    /**
     * Unlike the other methods, this one returns a value, typed only as Any.
     */
    fun logCookieConsentClickEvent(event: AnalyticsEvent.CookieConsentClickEvent): Any
    fun logUserNavigationEvent(event: AnalyticsEvent.UserNavigationEvent)
    fun logAudioPlayEvent(event: AnalyticsEvent.AudioPlayEvent)
    suspend fun logReaderPageViewEvent(event: AnalyticsEvent.PageViewEventData)
    fun logBackendEvent(event: AnalyticsEvent.BackendEvent)
    /**
     * Takes the base event type rather than a subtype, so any event can be passed here.
     */
    fun logAdEvent(event: AnalyticsEvent)
    fun logReaderArticleClickEvent(event: AnalyticsEvent.ArticleRenderEventData)
    fun logReaderZoomEvent(event: AnalyticsEvent.ReaderZoomEvent)
    fun logReaderDownloadEvent(event: AnalyticsEvent.ReaderDownloadEvent)
    fun logSearchEvent(event: AnalyticsEvent.SearchEvent)
    fun logGenerateLeadEvent(event: AnalyticsEvent.GenerateLeadEvent)
    fun logLoginEvent(event: AnalyticsEvent.LoginEvent)
}
