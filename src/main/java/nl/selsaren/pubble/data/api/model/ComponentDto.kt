package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One component of a page (GET v1/Pinch/PageByPath): its settings and, when the page was
 * asked with its contents, the articles, ads and dossiers it shows.
 */
@JsonClass(generateAdapter = true)
data class ComponentDto(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "componentSettings") val componentSettings: ComponentSettingsDto,
    @Json(name = "contents") val contents: ComponentContentsDto,
)
