package app.config

import model.FacetItem

/**
 * One answer of the article search: how many articles match the keywords, the matches counted
 * per category, and the requested page of articles.
 */
data class SearchResults(
    val keywords: String?,
    val totalCount: Int,
    val facets: List<FacetItem>,
    val articles: List<Article>,
)
