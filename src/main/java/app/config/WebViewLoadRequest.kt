package app.config

/**
 * A page the article web view is asked to load.
 */
sealed class WebViewLoadRequest {
    /**
     * The URL with the request headers (such as authorization) to load it with.
     */
    data class Data(
        val url: String,
        val headers: Map<String, String>,
    ) : WebViewLoadRequest()
}
