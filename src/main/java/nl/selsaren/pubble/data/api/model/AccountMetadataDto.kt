package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The account's "metadata" object; a missing or null retention period stays null.
 */
@JsonClass(generateAdapter = true)
data class AccountMetadataDto(
    @Json(name = "readArticlesRetentionPeriod") val readArticlesRetentionPeriod: String?,
)
