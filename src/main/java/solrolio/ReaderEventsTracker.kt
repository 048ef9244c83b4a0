/*
 * Turns reader callbacks into analytics events. ReaderEventsTracker implements PageEventListener:
 * zoom changes and page statuses are emitted into two EventChannels, and coroutines started in
 * init on the injected scope collect each channel's flow and log what arrives through
 * AnalyticsSink. Article statuses fetch article details and log a consent event on success.
 * Article selections build a render URL and log it directly. The two collectors run as long as the
 * given scope is active.
 */
package solrolio

import android.graphics.PointF
import app.config.ServerSetting
import android.net.Uri
import app.analytics2.AnalyticsSink
import app.data2.ArticleApi
import tracking.PageEventListener
import db.AnalyticsEvent
import db.AnalyticsScreen
import events.EventPayload.ArticleRenderEvent
import events.EventPayload.PageViewEvent
import events.EventPayload.ZoomEvent
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import localization.LocaleSettings
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import events.EventChannel
import reader.data.Issue
import reader.data.ReaderEvent
import java.text.SimpleDateFormat

class ReaderEventsTracker(
    private val analytics: AnalyticsSink,
    private val articleRepository: ArticleApi,
    private val readerZoomFilterer: EventChannel<ZoomEvent>,
    private val pageViewFilterer: EventChannel<ReaderEvent.Page>,
    private val scope: CoroutineScope
) : PageEventListener {

    init {
        scope.launch {
            // collectLatest cancels a still-running block when a newer zoom event arrives, so only
            // the latest event is sure to finish logging.
            readerZoomFilterer.flow()
                .collectLatest {
                    analytics.logEvent(AnalyticsEvent.ReaderZoomEvent(it))
                }
        }

        scope.launch {
            pageViewFilterer.flow()
                .collectLatest {
                    val pageNumber = it.currentPageNumber
                    val date = it.publicationDate
                    // A new formatter is built for each event. The pattern gives the day and month
                    // as two digits and the year as four, joined by hyphens, with names and digits
                    // following LocaleSettings.locale.
                    val dateString = SimpleDateFormat("dd-MM-yyyy", LocaleSettings.locale).format(date)
                    analytics.logEvent(
                        AnalyticsEvent.PageViewEventData(
                            PageViewEvent(
                                pageNumber,
                                dateString
                            )
                        )
                    )
                }
        }
    }

    override fun onZoomChanged(page: Int, issue: Issue) {
        val zoomEvent = ZoomEvent(page, issue)
        // The event is not logged here. The collector started in init picks it up from the
        // channel's flow.
        readerZoomFilterer.emit(zoomEvent)
    }

    override fun onZoomCenterChanged(issue: Issue, center: PointF) {
        // Zoom center changes are not tracked.
    }

    override fun onStatusChanged(status: ReaderEvent) {
        when (status) {
            is ReaderEvent.Article -> {
                scope.launch {
                    // Failures do not propagate. The error is only written to Timber, and the
                    // fetched detail itself is not used beyond triggering the consent log.
                    articleRepository
                        .fetchArticleDetail(
                            status.articleId.toInt(),
                            "InternetArticle"
                        )
                        .onSuccess {
                            analytics.logConsentEvent(AnalyticsScreen.ReaderArticle)
                        }
                        .exceptionOrNull()?.let {
                            Timber.e(
                                it,
                                "An error occurred while trying to the article with id: ${status.articleId}"
                            )
                        }
                }
            }
            is ReaderEvent.ArticleSelected -> {
                scope.launch {
                    val articleId = status.articleId
                    // The scheme, authority and path are copied from the base URI, so any path it
                    // already has stays in front of the segments appended below.
                    val baseUri = Uri.parse(ServerSetting.url("https://web-api.reader-backend.example/api/"))
                    // With base path "/api/" the result ends in "/api/v1/Render/Article/" followed
                    // by the article id. appendEncodedPath inserts the id without escaping it.
                    val articleUrl = Uri.Builder()
                        .scheme(baseUri.scheme)
                        .encodedAuthority(baseUri.authority)
                        .encodedPath(baseUri.path)
                        .appendEncodedPath("v1")
                        .appendEncodedPath("Render/Article")
                        .appendEncodedPath(articleId)
                        .build()
                        .toString()

                    analytics.logEvent(
                        AnalyticsEvent.ArticleRenderEventData(
                            ArticleRenderEvent(articleUrl, articleId)
                        )
                    )
                }
            }

            is ReaderEvent.Page -> {
                // Page statuses take the same channel route as zoom events and are logged by the
                // second collector in init.
                pageViewFilterer.emit(status)
            }

            else -> {
                // Other reader states are not tracked.
            }
        }
    }
}
