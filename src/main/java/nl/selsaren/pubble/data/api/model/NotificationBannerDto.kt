package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A notification banner (GET v1/notification-banners): its message and, when it has one, the
 * button that opens a link.
 */
@JsonClass(generateAdapter = true)
data class NotificationBannerDto(
    @Json(name = "id") val id: String,
    @Json(name = "startDateTime") val startDateTime: String?,
    @Json(name = "endDateTime") val endDateTime: String?,
    @Json(name = "bannerMessage") val bannerMessage: String,
    @Json(name = "buttonText") val buttonText: String?,
    @Json(name = "buttonUrl") val buttonUrl: String?,
)
