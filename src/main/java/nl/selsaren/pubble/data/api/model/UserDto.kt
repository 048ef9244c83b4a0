package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The signed-in user's account (GET v1/CustomerAccount/GetAccount); the JSON key "metadata" maps
 * to accountMetadata.
 */
@JsonClass(generateAdapter = true)
data class UserDto(
    @Json(name = "id") val id: Long,
    @Json(name = "email") val email: String,
    @Json(name = "firstName") val firstName: String?,
    @Json(name = "lastName") val lastName: String?,
    @Json(name = "metadata") val accountMetadata: AccountMetadataDto,
    @Json(name = "accessLevels") val accessLevels: List<String>,
    @Json(name = "subscriptions") val subscriptions: List<SubscriptionDto>?,
)
