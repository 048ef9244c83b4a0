package app.config

/**
 * One tab of the news screen's top menu, taken from a known menu item: its title, the page path
 * it opens and the item's type.
 */
data class TopMenuItem(
    val name: String,
    val path: String,
    val type: MenuItemType,
)
