/*
 * Joins the latest search text from keywordChannel with the category filter in resultState, and
 * starts a new article search in viewModelScope for each joined pair. The function suspends while
 * it collects, so it runs until the calling coroutine is cancelled.
 */
package app.search2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.config.SearchKeyword
import nl.selsaren.pubble.search.ui.SearchViewModel

/**
 * This function is used to initiate a search for articles.
 * @param viewModel The view model to initiate the search for.
 */
suspend fun initiateSearchForArticles(viewModel: SearchViewModel) {
    combine(viewModel.keywordChannel, viewModel.resultState) { searchText, facetItem ->
        searchText to when (facetItem) {
            // When the filter equals emptyResult, no category keyword is sent, so the search uses
            // the text alone.
            SearchViewModel.emptyResult -> emptyList()
            else -> {
                val value = viewModel.resultState.value
                listOf(
                    SearchKeyword(
                        value.categoryId,
                        value.categoryName
                    )
                )
            }
        }
    }.collectLatest { (searchText, keywords) ->
        viewModel.apply {
            // pendingSearch is shared on the view model, and cancelling it first keeps only one
            // search running.
            pendingSearch?.cancel()
            pendingSearch = viewModelScope.launch(
                block = SearchArticlesContinuation(searchText, keywords, viewModel, null)
            )
        }
    }
}
