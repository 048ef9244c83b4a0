/*
 * Converts menu trees between the API DTO, the stored proto and the domain MenuItem2, recursing
 * into child items at every level, and derives navigation destinations from domain items. Type and
 * icon strings are read through fromValue and written back through value.
 */
package app.mapping

import app.config.MenuIcon
import app.config.MenuItem2
import app.config.MenuItemType
import app.config.NavigationDestination
import nl.selsaren.pubble.data.api.model.MenuItemDto
import nl.selsaren.pubble.data.model.MenuItemProto

fun MenuItemDto.toDomain(): MenuItem2 {
    // A null child list becomes an empty list, so leaf items map with no children.
    val children = this.menuItems.orEmpty().map { it.toDomain() }
    return MenuItem2(
        type = MenuItemType.fromValue(this.type),
        name = this.name,
        path = this.path,
        icon = MenuIcon.fromValue(this.icon),
        sortOrder = this.sortOrder,
        menuItems = children
    )
}

fun MenuItemProto.fromProto(): MenuItem2 {
    return MenuItem2(
        name = this.name,
        path = this.path,
        icon = MenuIcon.fromValue(this.icon),
        sortOrder = this.sortOrder,
        menuItems = this.menuItemsList.map { it.fromProto() },
        type = MenuItemType.fromValue(this.type)
    )
}

/**
 * Recursion converts each item's children before the item itself is built, which keeps nesting and
 * order.
 */
@Suppress("UNCHECKED_CAST")
fun toProto(menuItems: List<MenuItem2>): ArrayList<MenuItemProto> {
    val result = ArrayList<MenuItemProto>()
    for (item in menuItems) {
        // A missing icon is written as an empty string because proto string setters reject null.
        result.add(
            MenuItemProto.newBuilder()
                .setName(item.name)
                .setPath(item.path)
                .setIcon(item.icon?.value ?: "")
                .setSortOrder(item.sortOrder)
                .setType(item.type.value)
                .addAllMenuItems(toProto(item.menuItems))
                .build()
        )
    }
    return result
}

/**
 * Filters out [MenuItemType.Unknown] entries from this list.
 */
fun List<MenuItem2>.filterKnownItems(): ArrayList<MenuItem2> {
    // Only the top level is filtered, so Unknown children nested inside kept items remain.
    return filterTo(ArrayList()) { it.type != MenuItemType.Unknown }
}

/**
 * Turns this [MenuItem2]'s type into a [NavigationDestination].
 * Returns `null` for types that don't map to a destination.
 */
fun MenuItem2.toAction(): NavigationDestination? {
    val name = this.name
    val path = this.path
    // Livestream, section heads, WebView, advertisements and Unknown yield null, so callers must
    // handle items that have no destination.
    return when (this.type) {
        MenuItemType.Channel -> NavigationDestination.NewsChannel(path, name)
        MenuItemType.News -> NavigationDestination.News
        MenuItemType.FullScreenWebView -> NavigationDestination.FullScreenWebView(path, name)
        MenuItemType.Agenda -> NavigationDestination.Agenda
        MenuItemType.MyNews -> NavigationDestination.MyNews
        MenuItemType.Livestream -> null
        MenuItemType.NewspaperOverview -> NavigationDestination.NewspaperOverview
        MenuItemType.PodcastOverview -> NavigationDestination.PodcastOverview
        MenuItemType.GroupedSectionHead -> null
        MenuItemType.WebView -> null
        MenuItemType.Advertisements -> null
        MenuItemType.Unknown -> null
    }
}
