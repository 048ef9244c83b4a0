package app.config

/**
 * An article search: the typed keyword and the categories that narrow it.
 */
data class SearchRequest(
    val keyword: String,
    val classifications: List<SearchKeyword>,
)
