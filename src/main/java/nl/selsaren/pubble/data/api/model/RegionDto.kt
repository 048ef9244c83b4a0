/*
 * Describes a region by its header, name and website URL, all required strings.
 */
package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegionDto(
    @Json(name = "header") val header: String,
    @Json(name = "name") val name: String,
    @Json(name = "websiteUrl") val websiteUrl: String,
)
