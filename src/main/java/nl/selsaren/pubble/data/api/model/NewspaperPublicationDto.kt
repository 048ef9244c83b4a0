package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One e-paper publication; its category may be absent.
 */
@JsonClass(generateAdapter = true)
data class NewspaperPublicationDto(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String?,
    @Json(name = "category") val category: String?,
)
