package app.search

/**
 * Either recent searches, with a flag for whether there are none, or results, which carries no
 * data.
 */
sealed class SearchState {
    data class RecentSearches(val areEmpty: Boolean) : SearchState()
    data object SearchResults : SearchState()
}
