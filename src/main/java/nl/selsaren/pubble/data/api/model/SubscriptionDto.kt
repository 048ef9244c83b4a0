package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One of the account's subscriptions. "id" and "isActive" are required; the dates are ISO-8601
 * strings and endDate is null while the subscription runs on.
 */
@JsonClass(generateAdapter = true)
data class SubscriptionDto(
    @Json(name = "id") val id: Long,
    @Json(name = "name") val name: String?,
    @Json(name = "startDate") val startDate: String?,
    @Json(name = "endDate") val endDate: String?,
    @Json(name = "isActive") val isActive: Boolean,
)
