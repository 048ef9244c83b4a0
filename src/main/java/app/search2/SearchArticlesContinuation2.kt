/*
 * Runs a local article search for each keyword taken from the view model's keyword channel. When a
 * search finds anything, it posts the result categories with an extra all-results entry and then
 * starts the keyword follow-up step in the view model scope. A search with zero results posts
 * nothing, and a failed search posts a failure to events.
 */
package app.search2

import app.actions.SearchActions.SearchAction.Search
import app.extensions.CoroutineLauncher
import app.extensions.CoroutineUtils
import app.extensions.ResultWrappers
import model.FacetItem as CategoryFilter
import androidx.lifecycle.viewModelScope
import nl.selsaren.pubble.search.ui.SearchViewModel
import kotlinx.coroutines.CoroutineScope

class SearchArticlesContinuation2(private val model: SearchViewModel)
{
  suspend operator fun invoke(scope: CoroutineScope)
  {
    // Keywords are handled one at a time, and each builds its own ArticleSearchContinuation.
    CoroutineUtils.collect(model.keywordChannel)
    { keyword ->
      ArticleSearchContinuation(model).invoke(keyword)
    }
  }


  class ArticleSearchContinuation(private val model: SearchViewModel)
  {
    suspend operator fun invoke(keyword: String)
    {
      model
          .localSource
          .invoke(Search(keyword))
          .onSuccess { searchResults ->
            var pos = searchResults.count
            // The all-results entry carries the total count, so 12 results post the result items
            // followed by one SEARCH_ALL entry with count 12.
            if (pos > 0)
            {
              var array = model.mutableCategories
              var catindex = searchResults.results
              // extra entry carrying the total number of results
              val filter = CategoryFilter(SearchViewModel.SEARCH_ALL.id, SearchViewModel.SEARCH_ALL.title, pos)
              var news = listOf(filter)
              array.postValue(catindex.items + news)
              // The keyword step is handed to viewModelScope instead of running inline in this
              // call.
              CoroutineLauncher.launch(model.viewModelScope)
              {
                SearchKeywordContinuation(model, keyword).invoke(this)
              }
            }
          }
          .onFailure { failure ->
            model.events.postValue(ResultWrappers.failure(failure))
          }
    }

  }

}
