package nl.selsaren.newspaperreader.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * "id" and "rel" are required; "caption" may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class PageFrameImage(
    @Json(name = "id") val id: String,
    @Json(name = "rel") val relativePath: String,
    @Json(name = "caption") val caption: PageFrameImageCaption?
)
