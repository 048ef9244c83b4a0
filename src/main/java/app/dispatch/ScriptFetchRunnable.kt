package app.dispatch

import ads2.AdHttpClient
import android.os.Handler
import app.config.ServerSetting
import app.optout.OptOutAdvertising
import java.net.URL

/**
 * Fetches the partner ad page script that [builder] names, on the executor's thread, keeps it for
 * the next ad views, and hands the result to [callback] on the builder's main-thread handler.
 */
class ScriptFetchRunnable(
    private val builder: ScriptUrlBuilder,
    private val callback: (Result<String>) -> Unit,
) : Runnable {
    override fun run() {
        val result = runCatching {
            AdHttpClient.get(URL(ServerSetting.url(builder.buildScriptUrl().toString())))
        }
        result.onSuccess { OptOutAdvertising.cachedScript = it }
        (builder.resultHandler as Handler).post { callback(result) }
    }
}
