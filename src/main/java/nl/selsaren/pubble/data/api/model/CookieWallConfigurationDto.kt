package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The cookie wall of GET v1/Configuration: whether it is shown, its texts, its version (a string,
 * though the API may send a number) and its consents.
 */
@JsonClass(generateAdapter = true)
data class CookieWallConfigurationDto(
    @Json(name = "isEnabled") val isEnabled: Boolean,
    @Json(name = "title") val title: String,
    @Json(name = "text") val text: String,
    @Json(name = "version") val version: String,
    @Json(name = "consents") val consents: List<ConsentItemDto>?,
)
