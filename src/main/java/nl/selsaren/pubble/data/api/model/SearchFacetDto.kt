package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One category among the search matches, with the number of matching articles in it.
 */
@JsonClass(generateAdapter = true)
data class SearchFacetDto(
    @Json(name = "name") val name: String,
    @Json(name = "id") val id: Int,
    @Json(name = "count") val count: Int,
)
