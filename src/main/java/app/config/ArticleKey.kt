package app.config

/**
 * Identifies a saved article by its id and type.
 */
data class ArticleKey(
    val articleId: Int,
    val articleType: String,
)
