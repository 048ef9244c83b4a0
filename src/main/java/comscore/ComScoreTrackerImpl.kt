/*
 * Turns the shared tracker calls into comScore SDK calls through ComScoreClientWrapper. The
 * consent update reduces ConsentData to one analytics flag and passes it to the client. A screen
 * view becomes a view event with two labels. Each other log method returns without doing anything.
 */
package comscore

import app.config.ApplicationDetails
import app.config.ConsentData
import app.config.UserAccount
import app.data2.UserStore
import db.AnalyticsEvent

/**
 * comScore measures screen views only, under the screen's name, and keeps its consent label in
 * step with the user's analytics consent. The other events are not comScore's.
 */
class ComScoreTrackerImpl(
    private val client: ComScoreClientWrapper,
    private val userRepository: UserStore,
    private val details: ApplicationDetails,
) : ComScoreTracker {

    override fun updateUserAndConsent(user: UserAccount?, consent: ConsentData) {
        // For Purposes, consent counts only when the exact string analytics is among the purposes;
        // for Granted it is whatever analyticsConsent returns.
        val granted = when (consent) {
            is ConsentData.Purposes -> "analytics" in consent.purposes
            is ConsentData.Granted -> consent.analyticsConsent()
        }
        client.setConsent(granted)
    }

    override suspend fun logScreenViewEvent(event: AnalyticsEvent.ScreenViewEvent) {
        // Example: screenName "home" gives ns_category="home", and ns_site is always set from
        // details.appName.
        client.notifyViewEvent(mapOf("ns_category" to event.screen.screenName, "ns_site" to details.appName))
    }

    /**
     * Returns Unit as Any to satisfy the declared return type; nothing is sent.
     */
    override fun logCookieConsentClickEvent(event: AnalyticsEvent.CookieConsentClickEvent): Any = Unit

    override fun logUserNavigationEvent(event: AnalyticsEvent.UserNavigationEvent) {}

    override fun logAudioPlayEvent(event: AnalyticsEvent.AudioPlayEvent) {}

    override suspend fun logReaderPageViewEvent(event: AnalyticsEvent.PageViewEventData) {}

    override fun logBackendEvent(event: AnalyticsEvent.BackendEvent) {}

    override fun logAdEvent(event: AnalyticsEvent) {}

    override fun logReaderArticleClickEvent(event: AnalyticsEvent.ArticleRenderEventData) {}

    override fun logReaderZoomEvent(event: AnalyticsEvent.ReaderZoomEvent) {}

    override fun logReaderDownloadEvent(event: AnalyticsEvent.ReaderDownloadEvent) {}

    override fun logSearchEvent(event: AnalyticsEvent.SearchEvent) {}

    override fun logGenerateLeadEvent(event: AnalyticsEvent.GenerateLeadEvent) {}

    override fun logLoginEvent(event: AnalyticsEvent.LoginEvent) {}
}
