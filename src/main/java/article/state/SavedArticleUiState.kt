/*
 * Holds whether saved articles are enabled and whether this article is saved.
 */
package article.state

data class SavedArticleUiState(
    val savedArticlesEnabled: Boolean,
    val articleIsSaved: Boolean,
)
