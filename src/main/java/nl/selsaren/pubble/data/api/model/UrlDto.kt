package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A single URL, such as that of an article's spoken version.
 */
@JsonClass(generateAdapter = true)
data class UrlDto(
    @Json(name = "url") val url: String,
)
