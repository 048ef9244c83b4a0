/*
 * Collects the saved search keywords and shows them as recent searches, unless search results are
 * already on screen. invoke asks the view model's preferences for the keywords flow and suspends
 * while it collects. Each successful list updates both events and categories, and a failure is
 * only logged.
 */
package app.search2

import app.actions.SearchKeywordsFlowCommands.SearchKeywordsFlowCommand.SearchKeywordsFlow
import app.log.Logger3
import app.search.SearchState.RecentSearches
import app.search.SearchState.SearchResults as SearchResultsState
import uistate.LoadState as SearchState
import nl.selsaren.pubble.search.ui.SearchViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class KeywordsFlowContinuation(private val viewModel: SearchViewModel)
{
  suspend operator fun invoke(scope: CoroutineScope)
  {
    // run only makes the scope the receiver, and collect keeps this call suspended until the flow
    // ends.
    return scope.run {
    viewModel.preferences
      .invoke(SearchKeywordsFlow)
      .collect(KeywordsCollector(viewModel))
    }
  }

  class KeywordsCollector(private val viewModel: SearchViewModel) : FlowCollector<Result<List<String>>>
  {
    override suspend fun emit(value: Result<List<String>>) {
      value.onSuccess { keywords: List<String> ->

        val state = viewModel.events.value
        // search results already shown: leave the state as it is
        if (state !is SearchState.Success || state.data !is SearchResultsState)
        {
          // The flag is true for an empty list, so no keywords posts RecentSearches(true), while
          // three keywords posts RecentSearches(false).
          viewModel.events.postValue(SearchState.Success(RecentSearches(keywords.isEmpty())))
          viewModel.categories.postValue(keywords)
        }
      }
      .onFailure { failure ->
        Logger3.e(failure, failure.cause?.message ?: "Failed to load searchKeywords")
      }
    }
  }

}
