package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The e-paper publications of GET v2/Publications.
 */
@JsonClass(generateAdapter = true)
data class NewspaperPublicationsDto(
    @Json(name = "publications") val publications: List<NewspaperPublicationDto>,
)
