/*
 * Pairs an Article with its id, type string and an optional saved-time string.
 */
package app.config

data class SavedArticle(
    val articleId: Int,
    val articleType: String,
    val savedDateTime: String?,
    val article: Article
)
