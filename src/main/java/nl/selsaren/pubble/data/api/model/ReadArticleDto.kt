/*
 * Describes one read article: a required numeric id, a required type string and an optional
 * ArticleDto.
 */
package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReadArticleDto(
    @Json(name = "articleId") val articleId: Int,
    @Json(name = "articleType") val articleType: String,
    @Json(name = "article") val article: ArticleDto?,
)
