package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The e-paper editions of GET v2/Editions.
 */
@JsonClass(generateAdapter = true)
data class NewspapersDto(
    @Json(name = "newspapers") val newspapers: List<NewspaperDto>,
)
