/*
 * Carries a frame region's bounding box as a list of floats read from BoundingBox.
 */
package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PageFrameRegionDto(
    @Json(name = "BoundingBox") val boxes: List<Float>,
)
