package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.Json

/**
 * The advertiser behind a classified ad.
 */
data class CustomerDto(
    @Json(name = "id") val id: Int?,
    @Json(name = "name") val name: String?,
)
