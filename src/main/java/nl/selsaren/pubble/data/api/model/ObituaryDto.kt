package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The details of an obituary; every field may be missing. Dates are ISO dates, e.g. "1938-04-12".
 */
@JsonClass(generateAdapter = true)
data class ObituaryDto(
    @Json(name = "imageUrl") val imageUrl: String?,
    @Json(name = "thumbnailUrl") val thumbnailUrl: String?,
    @Json(name = "text") val text: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "birthDate") val birthDate: String?,
    @Json(name = "deceasedDate") val deceasedDate: String?,
)
