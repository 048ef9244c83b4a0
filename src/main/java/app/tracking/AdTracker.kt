package app.tracking

import ads2.AdHttpClient
import ads2.AdServerUrl
import ads2.KeywordSource
import errors.ErrorReporter
import timber.log.Timber

/**
 * Reports the ad web view's script and bridge errors to the ad server's MRAID event endpoint,
 * tagged with the [source] that raised them. Runs on the caller's thread.
 */
class AdTracker(private val source: Int) : ErrorReporter {
    override fun report(throwable: Throwable) {
        runCatching {
            val url = AdServerUrl.buildPrebidUrl(
                KeywordSource.EventMraidKeywords,
                mapOf("source" to source.toString(), "error" to throwable.message.orEmpty())
            )
            val connection = AdHttpClient.openConnection(url)
            try {
                connection.responseCode
            } finally {
                connection.disconnect()
            }
        }.onFailure { Timber.w(it, "Reporting an ad error failed") }
    }
}
