package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One consent the cookie wall lists; value identifies it.
 */
@JsonClass(generateAdapter = true)
data class ConsentItemDto(
    @Json(name = "title") val title: String,
    @Json(name = "text") val text: String,
    @Json(name = "value") val value: String,
    @Json(name = "isOptional") val isOptional: Boolean,
)
