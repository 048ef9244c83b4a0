/*
 * Holds one saved article entry: the id and type are required, while the save time and the
 * embedded article may be absent.
 */
package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SavedArticleDto(
    @param:Json(name = "articleId") val articleId: Int,
    @param:Json(name = "articleType") val articleType: String,
    @param:Json(name = "savedDateTime") val savedDateTime: String?,
    @param:Json(name = "article") val article: ArticleDto?,
)
