package app.dispatch

import ads2.AdRequestor
import ads2.AdResponse
import app.ads.AdSlot
import app.optout.BackgroundExecutor
import app.optout.MainThreadHandler
import app.state2.ScreenState
import android.os.Handler
import java.util.concurrent.Executor

class ConsentSession(
    val adContext: Any?,
    val consentManager: ScreenState,
    val consentListener: AdRequestor?,
    val appId: String?,
) {
    /**
     * Executor and handler come from shared singletons, not from the caller.
     */
    val executor: Executor = BackgroundExecutor.executor
    val resultHandler: Handler = MainThreadHandler.handler

    /**
     * Asks the ad server for [adSlot]'s ad on [executor] and posts the result to [callback] on
     * [resultHandler]. A gambling ad is wrapped with the gambling-choice script ([appId]).
     */
    fun loadAdAsync(adSlot: AdSlot, callback: (Result<AdResponse>) -> Unit) {
        executor.execute {
            val result = runCatching {
                val response = checkNotNull(consentListener) { "No ad requestor" }.requestAd(adSlot, null)
                if (response.optOutExt.tags.any { it.equals("gambling", ignoreCase = true) }) {
                    AdResponse.withAd(response, "<div id=\"GamblingChoiceWrapper\">" + response.ad + "</div><script>" + appId + "</script>")
                } else {
                    response
                }
            }
            resultHandler.post { callback(result) }
        }
    }
}
