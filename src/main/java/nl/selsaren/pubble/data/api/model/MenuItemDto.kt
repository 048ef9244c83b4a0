package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One entry of a menu from the app configuration; an entry may hold a submenu in menuItems.
 */
@JsonClass(generateAdapter = true)
data class MenuItemDto(
    @Json(name = "type") val type: String?,
    @Json(name = "name") val name: String,
    @Json(name = "path") val path: String,
    @Json(name = "icon") val icon: String?,
    @Json(name = "sortOrder") val sortOrder: Int,
    @Json(name = "menuItems") val menuItems: List<MenuItemDto>?,
)
