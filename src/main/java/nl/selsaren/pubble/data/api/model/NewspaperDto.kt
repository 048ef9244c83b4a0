package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * One e-paper edition: its cover image (whose size may be unknown) and publication date.
 */
@JsonClass(generateAdapter = true)
data class NewspaperDto(
    @Json(name = "id") val id: String,
    @Json(name = "thumbnailUrl") val thumbnailUrl: String,
    @Json(name = "publicationDate") val publicationDate: Date,
    @Json(name = "imageWidth") val imageWidth: Int?,
    @Json(name = "imageHeight") val imageHeight: Int?,
)
