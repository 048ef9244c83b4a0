package analytics

import app.config.Article

/**
 * What a screen view logs about the article a screen shows.
 */
data class ContentInfo(
    val id: Int,
    val title: String?,
    val status: String,
    val isLiveblog: Boolean,
    val source: String?,
    val type: String?,
    val category: String?,
    val subcategory: String?,
) {
    companion object {
        /** The status is the article's access level (free, premium…); the article names no source. */
        fun from(article: Article) = ContentInfo(
            id = article.articleId,
            title = article.headline,
            status = article.metadata.accessLevel.name.lowercase(),
            isLiveblog = article.metadata.display?.isLiveArticle ?: false,
            source = null,
            type = article.articleType,
            category = article.classification.mainCategory,
            subcategory = article.classification.category,
        )
    }
}
