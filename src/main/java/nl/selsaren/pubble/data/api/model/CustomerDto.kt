package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The advertiser behind a classified ad.
 */
@JsonClass(generateAdapter = true)
data class CustomerDto(
    @Json(name = "id") val id: Int?,
    @Json(name = "name") val name: String?,
)
