package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A free key/value property of an article; number repeats a numeric value.
 */
@JsonClass(generateAdapter = true)
data class CustomPropertyDto(
    @Json(name = "key") val key: String,
    @Json(name = "value") val value: String?,
    @Json(name = "number") val number: Int?,
)
