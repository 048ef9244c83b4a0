/*
 * Sends analytics events to a Piwik tracker and keeps the tracker's user identity in step with
 * consent. The constructor builds the Tracker under a lock on the preferences and sends one
 * download hit. Each log method wraps event data in a PiwikTracker hit and sends it through that
 * same Tracker, and several event types send nothing. updateUserAndConsent works out consent once,
 * then applies it to anonymization, user id and e-mail on the tracker and in its preferences.
 */
package analytics2

import app.analytics.Tracker
import app.analytics.TrackerConfig
import app.analytics.TrackerPreferences
import app.config.ConsentData
import app.config.UserAccount
import app.tracking.PiwikTracker
import db.AnalyticsEvent

class PiwikEventTracker(
    piwik: TrackerPreferences,
    config: TrackerConfig?,
    private val trackerApi: PiwikTracker,
) : app.analytics3.Tracker {
    /**
     * Locking on the preferences object means Tracker construction cannot overlap with other code
     * that synchronizes on the same instance.
     */
    private val tracker: Tracker = synchronized(piwik) {
        Tracker(piwik, config)
    }

    init {
        // Runs once per instance, so the download hit goes out before any event hit.
        PiwikTracker.DownloadHandler(trackerApi).trackDownload(tracker)
    }

    override fun updateUserAndConsent(
        user: UserAccount?,
        consent: ConsentData,
    ) {
        // Tracked and Cookie consent need both the piwik and the personalized flag. Categories
        // consent needs only an "analytics" entry, so categories {"analytics"} gives true.
        val hasConsent: Boolean = when (consent) {
            is ConsentData.Tracked -> consent.consent.piwik && consent.consent.personalized
            is ConsentData.Cookie -> consent.piwik && consent.personalized
            is ConsentData.Categories -> "analytics" in consent.categories
        }
        // Anonymization is the inverse of consent and is also saved to preferences, so withdrawing
        // consent turns it on.
        tracker.anonymization = !hasConsent
        tracker.preferences()
            .edit()
            .putBoolean("tracker.anonymization", !hasConsent)
            .apply()

        // Without consent the id is null, which overwrites any id set by an earlier call in the
        // query params, the preferences and the tracker.
        val userId = if (hasConsent) user?.id?.toString() else null
        // 18 is the query parameter id for the user id
        tracker.queryParams.setParam(18, userId)
        tracker.preferences()
            .edit()
            .putString("tracker.userid", userId)
            .apply()
        tracker.userId = userId

        val email = if (hasConsent) user?.email else null
        // 52 is the query parameter id for the e-mail
        tracker.queryParams.setParam(52, email)
        tracker.preferences()
            .edit()
            .putString("tracker.email", email)
            .apply()
        tracker.email = email
    }

    override suspend fun logScreenViewEvent(event: AnalyticsEvent.ScreenViewEvent) {
        // The screen view is always sent. An article hit follows only when the screen carries an
        // article, with its title as section and its id as headline.
        PiwikTracker.ScreenViewHit(trackerApi, event.screen.screenName).send(tracker)
        event.screen.article?.let { article ->
            PiwikTracker.ArticleHit(trackerApi).apply {
                section = article.title
                headline = article.id.toString()
            }.send(tracker)
        }
    }

    override fun logCookieConsentClickEvent(event: AnalyticsEvent.CookieConsentClickEvent) {
    }

    override fun logUserNavigationEvent(event: AnalyticsEvent.UserNavigationEvent) {
        // Navigation hits carry the link text as name and the link url as value.
        PiwikTracker.EventHit(trackerApi, event.eventName(), "nav-click").apply {
            name = event.link.text
            value = event.link.url
        }.send(tracker)
    }

    override fun logAudioPlayEvent(event: AnalyticsEvent.AudioPlayEvent) {
        // Audio hits carry the play source as name and the article id as value.
        PiwikTracker.EventHit(trackerApi, event.eventName(), "audio-play").apply {
            name = event.source
            value = event.article.id.toString()
        }.send(tracker)
    }

    override suspend fun logReaderPageViewEvent(
        event: AnalyticsEvent.PageViewEventData,
    ) {
    }

    override fun logBackendEvent(event: AnalyticsEvent.BackendEvent) {
    }

    override fun logAdEvent(event: AnalyticsEvent) {
    }

    override fun logReaderArticleClickEvent(event: AnalyticsEvent.ArticleRenderEventData) {
    }

    override fun logReaderZoomEvent(event: AnalyticsEvent.ReaderZoomEvent) {
    }

    override fun logReaderDownloadEvent(event: AnalyticsEvent.ReaderDownloadEvent) {
    }

    override fun logSearchEvent(event: AnalyticsEvent.SearchEvent) {
        // Search is sent as a content hit that carries only the search term.
        PiwikTracker.ContentHit(trackerApi, event.query.term).send(tracker)
    }

    override fun logGenerateLeadEvent(event: AnalyticsEvent.GenerateLeadEvent) {
    }

    override fun logLoginEvent(event: AnalyticsEvent.LoginEvent) {
        PiwikTracker.LoginHit(trackerApi).send(tracker)
    }
}
