/*
 * Wraps an optional list of read articles taken from the articles key.
 */
package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReadArticlesPageResultDto(
    @Json(name = "articles") val articles: List<ReadArticleDto>?,
)
