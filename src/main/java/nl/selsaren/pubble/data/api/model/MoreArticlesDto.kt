package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The next articles of a page component; loadMoreToken is null after the last ones.
 */
@JsonClass(generateAdapter = true)
data class MoreArticlesDto(
    @Json(name = "articles") val articles: List<ArticleDto>,
    @Json(name = "loadMoreToken") val loadMoreToken: String?,
)
