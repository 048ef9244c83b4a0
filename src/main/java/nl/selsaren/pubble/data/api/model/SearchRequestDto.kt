/*
 * Search request body: keyword is sent as "keywords", limit as "take" and offset as "skip",
 * together with the classification filters to apply.
 */
package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchRequestDto(
    @param:Json(name = "keywords") val keyword : String,
    @param:Json(name = "classifications") val classifications: List<SearchRequestClassificationDto>,
    @param:Json(name = "take") val limit: Int,
    @param:Json(name = "skip") val offset: Int,
)
