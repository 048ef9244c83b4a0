package nl.selsaren.newspaperreader.data.dto

import com.squareup.moshi.Json

/**
 * The index.json of an unpacked issue package: its sections and its pages in reading order.
 */
data class ContentMetaData(
    @Json(name = "sections") val sections: List<Section>,
    @Json(name = "pages") val pages: List<Page>,
)
