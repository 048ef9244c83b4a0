package app.config

/**
 * One row of the selector dialog: the shown name, the publication or region it stands for, and
 * whether it is the stored choice.
 */
data class Selector<T>(
    val name: String?,
    val value: T,
    val isSelected: Boolean = false
)
