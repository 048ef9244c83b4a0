package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One media item of an article; key is its image key or URL.
 */
@JsonClass(generateAdapter = true)
data class MediaDto(
    @Json(name = "key") val key: String?,
)
