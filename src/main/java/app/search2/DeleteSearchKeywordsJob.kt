package app.search2

import nl.selsaren.pubble.search.ui.SearchViewModel

/**
 * This function is used to delete all search keywords.
 * @param viewModel The view model to delete the search keywords for.
 */
suspend fun deleteSearchKeywords(viewModel: SearchViewModel) {
    // Must be called from a coroutine; it returns once the settings deletion completes.
    viewModel.settings()
}
