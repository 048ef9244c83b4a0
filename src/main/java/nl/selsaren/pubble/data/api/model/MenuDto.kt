package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One named menu with its items.
 */
@JsonClass(generateAdapter = true)
data class MenuDto(
    @Json(name = "name") val name: String,
    @Json(name = "menuItems") val menuItems: List<MenuItemDto>,
)
