package reader.data

/**
 * Which article detail to load: the article and the page it is on.
 */
data class ArticleDetailMetadata(
    val articleId: String,
    val pageUrl: String,
)
