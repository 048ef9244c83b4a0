/*
 * Describes one menu entry and, through menuItems, its child entries, so a menu forms a tree.
 */
package app.config

data class MenuItem2(
    val type: MenuItemType,
    val name: String,
    val path: String,
    val icon: MenuIcon?,
    val sortOrder: Int,
    val menuItems: List<MenuItem2>,
) {
    /**
     * Reports the class as MenuItem, not MenuItem2. Nested children print recursively through the
     * list.
     */
    override fun toString() =
        "MenuItem(type=$type, name=$name, path=$path, icon=$icon, sortOrder=$sortOrder, menuItems=$menuItems)"
}
