/*
 * Holds the required list of regions read from the regions key.
 */
package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegionsConfigurationDto(
    @Json(name = "regions") val regions: List<RegionDto>,
)
