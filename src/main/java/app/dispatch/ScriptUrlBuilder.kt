/*
 * Holds an app name and shared helpers, and turns the name into an HTTPS script URL with a
 * timestamp parameter. The String constructor fills the fields from shared singletons, while the
 * other constructor stores its first four arguments as given.
 */
package app.dispatch

import ads2.AdHttpClient
import android.net.Uri
import app.optout.BackgroundExecutor
import app.optout.MainThreadHandler
import java.net.MalformedURLException
import java.net.URL
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap

class ScriptUrlBuilder {
    val appName: Any?
    val httpClient: Any?
    val executor: Any?
    val resultHandler: Any?

    constructor(
        building: ConcurrentHashMap<*, *>?,
        enumValues: ArrayList<*>?,
        currentName: Any?,
        memberNames: Any?,
        memberAnnotations: Class<*>?,
    ) {
        this.appName = building
        this.httpClient = enumValues
        this.executor = currentName
        this.resultHandler = memberNames
    }

    constructor(appName: String) {
        this.appName = appName
        this.httpClient = AdHttpClient.instance
        this.executor = BackgroundExecutor.executor
        this.resultHandler = MainThreadHandler.handler
    }

    /**
     * Each call gives a different URL because v is the current time in milliseconds; appName must
     * be a String or null for the cast to succeed.
     */
    @Throws(MalformedURLException::class)
    fun buildScriptUrl() =
        Uri.Builder()
            .scheme("https")
            .authority("cdn.optoutadvertising.com")
            .appendPath("sdk")
            .appendPath("android.js")
            .appendQueryParameter("v", System.currentTimeMillis().toString())
            .appendQueryParameter("app", appName as String?)
            .build()
            .toString()
            .let { URL(it) }
}
