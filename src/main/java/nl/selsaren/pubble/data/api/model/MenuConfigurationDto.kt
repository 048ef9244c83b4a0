package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The configured menus of GET v1/Configuration.
 */
@JsonClass(generateAdapter = true)
data class MenuConfigurationDto(
    @Json(name = "menus") val menus: List<MenuDto>,
)
