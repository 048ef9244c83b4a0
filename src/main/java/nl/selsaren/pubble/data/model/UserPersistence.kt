/*
 * Holds a user's account record as Moshi reads and writes it, with each property bound to a fixed
 * JSON key.
 */
package nl.selsaren.pubble.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import nl.selsaren.pubble.data.api.model.AccountMetadataDto
import nl.selsaren.pubble.data.api.model.SubscriptionDto

/**
 * Nullable properties may be missing or null in the JSON, while the others must be present and
 * non-null.
 */
@JsonClass(generateAdapter = true)
data class UserPersistence(
    @Json(name = "id") val id: Long,
    @Json(name = "email") val email: String,
    @Json(name = "firstName") val firstName: String?,
    @Json(name = "lastName") val lastName: String?,
    @Json(name = "metadata") val accountMetadata: AccountMetadataDto,
    @Json(name = "accessLevels") val accessLevels: List<String>,
    @Json(name = "subscriptions") val subscriptions: List<SubscriptionDto>?
)
