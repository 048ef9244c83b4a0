package nl.selsaren.newspaperreader.data.dto

import com.squareup.moshi.Json

/**
 * A section of an issue, e.g. "News", with the ids of the article frames that belong to it.
 */
data class Section(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "frames") val frames: List<String>,
)
