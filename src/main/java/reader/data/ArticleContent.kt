package reader.data

import android.net.Uri

/**
 * What the reader shows for an article: its page image, an HTML file from the issue package, a web
 * page, or inline HTML; images are the article's pictures shown beside it.
 */
sealed class ArticleContent {
    open val images: List<ArticleDetailImage> = emptyList()

    data class Image(val uri: Uri) : ArticleContent()

    data class HtmlFile(
        val articleFileUri: Uri,
        override val images: List<ArticleDetailImage>,
    ) : ArticleContent()

    data class HtmlUrl(
        val url: String,
        val headers: Map<String, String>,
    ) : ArticleContent()

    data object HtmlContent : ArticleContent()
}
