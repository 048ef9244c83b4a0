/*
 * Classification filter inside a search request. The name travels under the JSON key "string", and
 * classificationType defaults to "ArticleCategory" when it is not given.
 */
package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchRequestClassificationDto(
    @param:Json(name = "id") val id: Int,
    @param:Json(name = "string") val name: String,
    @param:Json(name = "classificationType") val classificationType: String = "ArticleCategory",
)
