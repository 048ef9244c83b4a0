package app.config

/**
 * The configured menus (for example the bottom bar and the top tabs).
 */
data class MenuConfigurationDomain(
    val menus: List<MenuDomain>,
)
