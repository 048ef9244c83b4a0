package app.analytics2

import app.actions.ConsentDataAction
import app.analytics3.Tracker
import app.data2.UserStore
import db.AnalyticsEvent
import db.AnalyticsScreen
import db.AnalyticsUser
import analytics.AnalyticsParams
import analytics.AnalyticsSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The app's analytics: hands every event to each tracker, and keeps the trackers up to date with
 * the signed-in user and the consent, for as long as the scope lives.
 */
class AnalyticsImpl(
    scope: CoroutineScope,
    val userRepository: UserStore,
    val consentDataAction: ConsentDataAction,
    private val trackers: List<Tracker>,
) : AnalyticsSink {

    init {
        scope.launch { ConsentUpdateCollector(this@AnalyticsImpl).collect() }
    }

    suspend fun onUpdateConsent(user: AnalyticsUser) {
        trackers.forEach { it.updateUserAndConsent(user.user, user.consent) }
    }

    override suspend fun logEvent(event: AnalyticsEvent) {
        trackers.forEach { tracker -> tracker.log(event) }
    }

    /**
     * A consent screen is logged as a screen view under the screen's name.
     */
    override suspend fun logConsentEvent(event: AnalyticsScreen) {
        logEvent(AnalyticsEvent.ScreenViewEvent(AnalyticsParams.Screen(event.screenName())))
    }

    private suspend fun Tracker.log(event: AnalyticsEvent) {
        when (event) {
            is AnalyticsEvent.ScreenViewEvent -> logScreenViewEvent(event)
            is AnalyticsEvent.CookieConsentClickEvent -> logCookieConsentClickEvent(event)
            is AnalyticsEvent.UserNavigationEvent -> logUserNavigationEvent(event)
            is AnalyticsEvent.AudioPlayEvent -> logAudioPlayEvent(event)
            is AnalyticsEvent.PageViewEventData -> logReaderPageViewEvent(event)
            is AnalyticsEvent.BackendEvent -> logBackendEvent(event)
            is AnalyticsEvent.Click, is AnalyticsEvent.Display -> logAdEvent(event)
            is AnalyticsEvent.ArticleRenderEventData -> logReaderArticleClickEvent(event)
            is AnalyticsEvent.ReaderZoomEvent -> logReaderZoomEvent(event)
            is AnalyticsEvent.ReaderDownloadEvent -> logReaderDownloadEvent(event)
            is AnalyticsEvent.SearchEvent -> logSearchEvent(event)
            is AnalyticsEvent.GenerateLeadEvent -> logGenerateLeadEvent(event)
            is AnalyticsEvent.LoginEvent -> logLoginEvent(event)
            // Events without a method of their own go under their name, with their parameters.
            is AnalyticsEvent.AccountCreated -> logBackendEvent(
                AnalyticsEvent.BackendEvent(event.eventName(), event.source.parameters()),
            )
            is AnalyticsEvent.Action -> logBackendEvent(
                AnalyticsEvent.BackendEvent(
                    event.eventName(),
                    mapOf("screen" to ("screen_name" to event.screen.screenName())),
                ),
            )
        }
    }

    private fun AnalyticsSource.parameters(): Map<String, Pair<String, Any?>> = when (this) {
        is AnalyticsSource.Subscription -> mapOf("offer" to ("offer_id" to offerId))
    }

    /** Named screens keep their name; the others are known by their case, in lower case. */
    private fun AnalyticsScreen.screenName(): String = when (this) {
        is AnalyticsScreen.Content -> screenName
        is AnalyticsScreen.Named -> name
        else -> toString().lowercase()
    }
}
