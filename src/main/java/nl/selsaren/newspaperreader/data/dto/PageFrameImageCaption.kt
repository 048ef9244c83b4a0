package nl.selsaren.newspaperreader.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both keys may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class PageFrameImageCaption(
    @Json(name = "id") val id: String?,
    @Json(name = "rel") val rel: String?
)
