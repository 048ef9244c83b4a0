/*
 * Describes one bottom menu entry, where icon may be null and sortOrder falls back to 0 when not
 * given.
 */
package app.config

data class BottomMenuItem(
    val id: Int,
    val name: String,
    val path: String,
    val icon: MenuIcon?,
    val type: MenuItemType,
    val sortOrder: Int = 0
)
