/*
 * Sends app analytics events to Firebase Analytics, turning each event's payload into a parameter
 * bundle under a fixed name or the event's own name. updateUserAndConsent is the separate path
 * that sets the user id and the consent and account user properties. Screen views for the
 * "article" screen can be dropped by a settings flag. When article screen views are logged, they
 * read the stored account to add the remaining credits. String values in user properties and
 * screen parameters are cut to 36 characters.
 */
package app.analytics3

import android.os.Bundle
import androidx.core.os.bundleOf
import app.config.ApplicationDetails
import app.config.ConsentData
import app.config.UserAccount
import app.data2.UserStore
import com.google.firebase.analytics.FirebaseAnalytics
import db.AnalyticsEvent
import events.EventPayload
import app.tracking.ArticleSource

class FirebaseTracker(
    private val analytics: FirebaseAnalytics,
    private val userRepository: UserStore,
    private val settings: ApplicationDetails
) : Tracker {
    override fun updateUserAndConsent(user: UserAccount?, consent: ConsentData) {
        // Ads consent is derived differently per consent type: for Purposes it is just the
        // "advertising" purpose, while for Granted it needs analytics, ads and vendor consent all
        // true, so Granted with analytics true but vendors false gives ads false and analytics
        // true.
        val (adsConsent: Boolean, analyticsConsent: Boolean) = when (consent) {
            is ConsentData.Purposes -> {
                val purposes = consent.purposes
                purposes.contains("advertising") to purposes.contains("analytics")
            }

            is ConsentData.Granted -> {
                (consent.analyticsConsent()
                        && consent.adsConsent()
                        && consent.vendorsConsent()) to consent.analyticsConsent()
            }
        }

        analytics.apply {
            if (user == null) {
                setUserId(null)
                setUserProperty("user_login_status", "logged_out")
            } else {
                // A logged-in user's id is sent only with analytics consent; without it the id is
                // cleared to null even though the login status still says logged_in.
                setUserId(
                    if (analyticsConsent) user.id.toString() else null
                )
                setUserProperty("user_login_status", "logged_in")
            }

            // A missing user, member status or subscription is reported as "(not set)" rather than
            // left unset, so logging out overwrites earlier values.
            setUserProperty(
                "user_member_status",
                user?.memberStatus.valueOrNotSet()
            )
            setUserProperty(
                "user_subscription_id",
                user?.subscription?.id?.toString().valueOrNotSet()
            )
            setUserProperty(
                "user_subscription_name",
                user?.subscription?.name.valueOrNotSet()
            )
            // Both consent flags are sent as the strings "1" or "0".
            setUserProperty("user_cookie_consent", if (analyticsConsent) "1" else "0")
            setUserProperty("allow_personalized_ads", if (adsConsent) "1" else "0")
        }
    }

    override suspend fun logScreenViewEvent(event: AnalyticsEvent.ScreenViewEvent) {
        // Only a screen name exactly equal to "article" counts as an article screen; this also
        // decides whether credits are added to the bundle.
        val articleScreenEvent = event.screen.screenName == "article"

        // Article screen views are skipped unless the settings flag allows them; other screens are
        // always logged.
        if (articleScreenEvent and !settings.trackArticleScreenForFirebase) {
            return
        }

        analytics.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            getScreenEventBundle(event.screen, articleScreenEvent)
        )
    }

    override fun logCookieConsentClickEvent(event: AnalyticsEvent.CookieConsentClickEvent) {

    }

    override fun logUserNavigationEvent(event: AnalyticsEvent.UserNavigationEvent) {
        val payload = event.link
        val eventBundle = bundleOf(
            "link_url" to payload.url,
            "link_text" to payload.text
        )
        analytics.logEvent(event.eventName(), eventBundle)
    }

    override fun logAudioPlayEvent(event: AnalyticsEvent.AudioPlayEvent) {
        analytics.logEvent(
            event.eventName(), bundleOf("article_id" to event.article.id)
        )
    }

    override suspend fun logReaderPageViewEvent(
        event: AnalyticsEvent.PageViewEventData,
    ) {
        val payload = event.pageView
        analytics.logEvent(
            "reader_page_view", bundleOf(
                "page_number" to payload.pageNumber,
                "publication_date" to payload.publicationDate
            )
        )
    }

    override fun logBackendEvent(event: AnalyticsEvent.BackendEvent) {
        // The map's keys are ignored; each value is spread into bundleOf, so every value must
        // itself be a key-to-value pair, and those inner keys become the parameter names.
        val params = bundleOf(*event.payload.values.toList().toTypedArray())
        analytics.logEvent(event.name, params)
    }

    override fun logAdEvent(event: AnalyticsEvent) {
        // Payloads other than Ad still log the event, but with a null bundle and therefore no
        // parameters.
        val ad = event.payload() as? EventPayload.Ad
        val eventBundle = ad?.let {
            bundleOf("ad_position" to it.position, "ad_dimensions" to it.dimensions)
        }

        analytics.logEvent(event.eventName(), eventBundle)
    }

    override fun logReaderArticleClickEvent(event: AnalyticsEvent.ArticleRenderEventData) {
        val render = event.render
        analytics.logEvent(
            "reader_article_click",
            bundleOf("link_url" to render.url, "article_id" to render.articleId)
        )
    }

    override fun logReaderZoomEvent(event: AnalyticsEvent.ReaderZoomEvent) {
        val zoom = event.zoom
        val issue = zoom.issue
        // The last seen page number is shifted up by one, so 4 is sent as 5, and a missing issue
        // is reported as page 1 with null issue and publication ids.
        val pageNumber = (issue?.lastSeenPageNumber ?: 0) + 1
        val params = bundleOf(
            "reader_page_zoom_percentage" to zoom.percent,
            "reader_page_number" to pageNumber,
            "reader_issue_id" to issue?.id,
            "reader_publication_id" to issue?.publicationId
        )
        analytics.logEvent("reader_page_zoom", params)
    }

    override fun logReaderDownloadEvent(event: AnalyticsEvent.ReaderDownloadEvent) {
        val download = event.readerDownloadDate
        analytics.logEvent(
            "reader_download", bundleOf(
                "publication_date" to download.date
            )
        )
    }

    override fun logSearchEvent(event: AnalyticsEvent.SearchEvent) {
        analytics.logEvent(
            "search", bundleOf(
                "search_term" to event.query.term
            )
        )
    }

    override fun logGenerateLeadEvent(event: AnalyticsEvent.GenerateLeadEvent) {
        // An article id of -1 means no article, so the lead event is then sent without parameters.
        val eventBundle = if (event.article.id != -1) {
            bundleOf("article_last_viewed" to event.article.id)
        } else null

        analytics.logEvent("generate_lead", eventBundle)

    }

    override fun logLoginEvent(event: AnalyticsEvent.LoginEvent) {
        analytics.logEvent("login", null)
    }

    /*
     * Builds the screen view parameters from the passed screen; for article screens
     * the user's remaining credits are added.
     */
    private suspend fun getScreenEventBundle(screen: EventPayload.ScreenView, isArticle: Boolean): Bundle {
        return Bundle().apply {
            putString("screen_name", screen.screenName.take(36))

            screen.article?.also { article ->
                putString("article_status", article.status.take(36))
                putBoolean("is_liveblog", article.isLiveblog)
                putString("article_title", article.title?.take(36))
                article.source?.also {
                    // The first enum entry, in declaration order, whose code occurs anywhere in
                    // the source string wins; a source matching no code falls back to
                    // ArticleSourceNd.
                    val source = ArticleSource.entries.firstOrNull { enum -> it.contains(enum.code) }
                        ?: ArticleSource.ArticleSourceNd
                    putString("article_source", source.code.take(36))
                }

                article.type?.also { putString("article_type", it.take(36)) }
                article.category?.also { putString("article_category", it.take(36)) }
                article.subcategory?.also { putString("article_subcategory", it.take(36)) }
                putInt("article_id", article.id)
            }

            // Non-article screens return the bundle here and never touch the user repository.
            if (!isArticle) return@apply

            // For credits tracking.
            userRepository.getAccountDetail().getOrNull()?.also { user ->
                putInt("credit_left", user.creditLeft)
            }
        }
    }

    companion object {

        /**
         * Returns the value cut to 36 characters, or "(not set)" when it is null or blank.
         */
        private fun String?.valueOrNotSet(): String {
            return takeIf { !it.isNullOrBlank() }?.take(36) ?: "(not set)"
        }

    }
}
