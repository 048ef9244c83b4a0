/*
 * Searches by keyword, with invoke taking the Search case directly and returning the results
 * wrapped in a Result.
 */
package app.actions

import app.config.SearchResults

interface SearchActions {
    suspend operator fun invoke(params: SearchAction.Search): Result<SearchResults>

    sealed class SearchAction {
        data class Search(val keyword: String) : SearchAction()
    }
}
