package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The content of a display ad: its HTML text, size in dp, image and the page a tap opens.
 */
@JsonClass(generateAdapter = true)
data class HtmlContentDto(
    @Json(name = "imageUrl") val imageUrl: String?,
    @Json(name = "thumbnailUrl") val thumbnailUrl: String?,
    @Json(name = "width") val width: Int,
    @Json(name = "height") val height: Int,
    @Json(name = "text") val text: String?,
    @Json(name = "targetUrl") val targetUrl: String?,
)
