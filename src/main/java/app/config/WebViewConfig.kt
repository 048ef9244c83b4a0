package app.config

/**
 * What a web view loads: the URL and the extra headers sent with it.
 */
sealed class WebViewConfig {

    /**
     * A full-screen web page. The headers are kept in the order they were given; a later pair with
     * the same name wins in [additionalHeaders].
     */
    data class FullScreen(
        val url: String,
        val headers: List<Pair<String, String>>,
    ) : WebViewConfig() {
        val additionalHeaders: Map<String, String>
            get() = headers.toMap()
    }

    /**
     * A rendered article, with the link that sharing the article uses.
     */
    data class Article(
        val articleUrl: String,
        val headerData: Map<String, String>,
        val shareUrl: String,
    ) : WebViewConfig()
}
