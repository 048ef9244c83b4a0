/*
 * Separates a named category from an empty one, whose name is null. Both override toString to
 * print a short label instead of the data-class text.
 */
package app.config

sealed class Category(
    open val categoryName: String?,
) {
    data class StandardCategory(
        override val categoryName: String?,
    ) : Category(categoryName) {
        override fun toString() = "Standard(categoryName=$categoryName)"
    }

    data object EmptyCategory : Category(null) {
        override fun toString() = "Empty"
    }
}
