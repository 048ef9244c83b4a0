package app.config

import java.net.URI

/**
 * The one setting that points all of the app's server URLs at another server: the system property
 * `app.server`, a scheme and authority such as `http://127.0.0.1:8080`. Unset, every URL keeps the
 * host it was given.
 */
object ServerSetting {
    const val PROPERTY = "app.server"

    /** [url] with its scheme and authority replaced by the setting's, path and query kept. */
    fun url(url: String): String {
        val server = System.getProperty(PROPERTY)?.trimEnd('/') ?: return url
        val uri = URI(url)
        return server + (uri.rawPath ?: "") + (uri.rawQuery?.let { "?$it" } ?: "")
    }
}
