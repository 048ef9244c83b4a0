package nl.selsaren.newspaperreader.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One page of an issue package's index.json: its image files and the article frames on it. A page
 * without "frames" has none.
 */
@JsonClass(generateAdapter = true)
data class Page(
    @Json(name = "id") val id: String,
    @Json(name = "page_id") val pageId: String,
    @Json(name = "label") val label: String,
    @Json(name = "images") val images: List<PageImage>,
    @Json(name = "frames") val frames: List<PageFrame> = emptyList(),
)
