package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A newsletter, how often it is sent and whether the user is subscribed.
 */
@JsonClass(generateAdapter = true)
data class NewsletterDto(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String,
    @Json(name = "display") val display: NewsletterDisplayDto,
    @Json(name = "subscribed") val subscribed: Boolean,
)
