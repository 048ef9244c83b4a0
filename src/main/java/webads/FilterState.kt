package webads

/**
 * How the filter area of the advertisement list is shown: the number of date fields it offers and
 * whether the date button is visible.
 */
data class FilterState(
    val dateFields: Int,
    val showDateFab: Boolean
) {
    /** The date fields show where the list offers the date filter. */
    val showSearchUiDateFields get() = showDateFab
}
