package app.config

/**
 * A category that narrows an article search, sent as one classification of the search request.
 */
data class SearchKeyword(
    val id: Int,
    val name: String,
    val classificationType: String = "ArticleCategory",
)
