package app.search

/**
 * Value holding a filter's numeric id and name; equality compares both fields.
 */
data class CategoryFilter(val id: Int, val name: String)
