package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The answer to POST v1/Articles/Search: the keywords searched, how many articles match, the
 * matches counted per category (facets) and the requested page of articles.
 */
@JsonClass(generateAdapter = true)
data class SearchResultDto(
    @Json(name = "keywords") val keywords: String?,
    @Json(name = "totalCount") val totalCount: Int,
    @Json(name = "facets") val facets: List<SearchFacetDto>,
    @Json(name = "articles") val articles: List<ArticleDto>,
)
