package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The sharing data of an article.
 */
@JsonClass(generateAdapter = true)
data class SocialMetadataDto(
    @Json(name = "imageUrl") val imageUrl: String?,
)
