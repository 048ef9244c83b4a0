package model

/**
 * One category among the search results, with the number of results in it, as a search tab shows
 * it.
 */
data class FacetItem(
    val id: Int,
    val name: String?,
    val count: Int,
)
