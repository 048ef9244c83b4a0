package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A notification banner and the period it is shown in.
 */
@JsonClass(generateAdapter = true)
data class NotificationBannerDto(
    @Json(name = "id") val id: String,
    @Json(name = "startDateTime") val startDateTime: String?,
    @Json(name = "endDateTime") val endDateTime: String?,
    @Json(name = "bannerMessage") val bannerMessage: String,
)
