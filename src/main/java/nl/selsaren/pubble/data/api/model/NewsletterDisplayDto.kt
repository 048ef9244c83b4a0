package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * When a newsletter is sent, as text.
 */
@JsonClass(generateAdapter = true)
data class NewsletterDisplayDto(
    @Json(name = "display") val display: String,
)
