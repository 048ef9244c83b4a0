/*
 * Identifies a newspaper publication by number, with an optional name and category.
 */
package app.config

data class NewspaperPublication(
    val id: Int,
    val name: String?,
    val category: String?,
)
