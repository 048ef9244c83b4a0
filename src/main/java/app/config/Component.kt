/*
 * Ties settings and contents to an id and a name, and all four must be non-null.
 */
package app.config

data class Component(
    val componentSettings: ComponentSettings,
    val contents: ComponentContents,
    val id: String,
    val name: String
)
