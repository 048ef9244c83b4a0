package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A page of classified ads (GET v2/advertisements); entries the app cannot read are null.
 */
@JsonClass(generateAdapter = true)
data class WebAdvertisementsDto(
    @Json(name = "advertisements") val advertisements: List<AdvertisementDto?>,
)
