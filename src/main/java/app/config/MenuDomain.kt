package app.config

/**
 * One named menu with its items.
 */
data class MenuDomain(
    val name: String,
    val items: List<MenuItem2>,
)
