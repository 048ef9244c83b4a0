package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The details of a job posting; every field may be missing.
 */
@JsonClass(generateAdapter = true)
data class JobOfferDto(
    @Json(name = "imageUrl") val imageUrl: String?,
    @Json(name = "thumbnailUrl") val thumbnailUrl: String?,
    @Json(name = "text") val text: String?,
    @Json(name = "title") val title: String?,
)
