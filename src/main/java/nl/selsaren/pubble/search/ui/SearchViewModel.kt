/*
 * Turns keywords and a category filter into paged search results, facet counts and a screen state.
 * search() pushes a keyword into a replay-1 shared flow and resets the filter, while filter()
 * changes only the filter. Collectors in init read that flow. One collector fetches facets and
 * sets categories and events, and the other combines keyword and filter, restarting the paged
 * search on each change. A third collector keeps suggestions updated for the view model's
 * lifetime.
 */
package nl.selsaren.pubble.search.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import uistate.LoadState as ResultState
import app.search.CategoryFilter
import app.search.SearchState
import app.config.ApplicationDetails
import model.FacetItem
import app.config.Keyword
import items.ListItem
import app.actions.PersistCommands as SearchKeywordUseCase
import app.actions.SearchCommands as SearchUseCase
import app.actions.SearchKeywordsFlowCommands as SearchSuggestionsUseCase
import app.actions.SearchActions as GetSearchResultsInfo
import app.actions.DeleteSearchKeywordsCommands as DeleteSearchKeywords
import app.analytics2.AnalyticsSink
import app.search2.LogScreenViewContinuation
import app.search2.logSearchEvent
import app.search2.persistCurrentKeyword
import androidx.paging.map
import app.config.SearchRequest
import app.extensions.toListItem
import app.teaser.TeaserKind
import app.config.SearchKeyword
import app.search2.deleteSearchKeywords
import kotlinx.coroutines.flow.combine

@HiltViewModel
class SearchViewModel @Inject constructor(
    private val repository: SearchUseCase,
    private val localSource : GetSearchResultsInfo,
    internal val remoteSource : SearchKeywordUseCase,
    private val preferences: SearchSuggestionsUseCase,
    internal val settings: DeleteSearchKeywords,
    internal val analytics: AnalyticsSink,
    private val history : ApplicationDetails
) : ViewModel() {
    private var activeJob: Job? = null
    private val mutableResult = MutableLiveData<PagingData<ListItem>>()
    /**
     * cachedIn keeps the loaded pages in viewModelScope, so a new observer such as a recreated
     * view gets them without a fresh load.
     */
    val result: LiveData<PagingData<ListItem>> = mutableResult.asFlow().cachedIn(viewModelScope).asLiveData()

    /**
     * replay = 1 lets every collector, including the combine below, receive the latest keyword
     * even if it was emitted before they subscribed.
     */
    private val keywordChannel = MutableSharedFlow<String>(replay = 1)
    /**
     * Starts at allCategory, so combine already has a filter when the first keyword arrives.
     */
    val resultState = MutableStateFlow(allCategory)
    val resultFlow: LiveData<CategoryFilter> = resultState.asLiveData()
    private val mutableSuggestions = MutableLiveData<List<Keyword>>()
    val suggestions: LiveData<List<Keyword>> = mutableSuggestions
    private val mutableCategories = MutableLiveData<List<FacetItem>>()
    val categories: LiveData<List<FacetItem>> = mutableCategories
    private val mutableEvents = MutableLiveData<ResultState<SearchState>>()
    val events: LiveData<ResultState<SearchState>> = mutableEvents

    fun search(keyword: String) {
        // Blank input such as "  " sends nothing and logs nothing.
        if (keyword.isBlank()) return
        keywordChannel.tryEmit(keyword)
        // If a category was selected, combine can see the new keyword with the old filter first,
        // and the reset's emission then cancels that search.
        resultState.value = allCategory
        viewModelScope.launch {
            logSearchEvent(keyword)
        }
    }

    fun filter(category: FacetItem) {
        // The all-results item has a null name, which becomes "".
        resultState.value = CategoryFilter(category.id, category.name.orEmpty())
    }

    /** Back to the recent searches, as when the search field is cleared. */
    fun showRecentSearches() {
        // True is passed when suggestions have not loaded yet or the list is empty.
        mutableEvents.value = ResultState.Success(SearchState.RecentSearches(suggestions.value.isNullOrEmpty()))
    }

    fun deleteKeywords() {
        viewModelScope.launch { deleteSearchKeywords(this@SearchViewModel) }
    }

    fun logScreenView() {
        viewModelScope.launch {
            LogScreenViewContinuation(this@SearchViewModel)(this)
        }
    }

    private companion object {
        /**
         * Id -1 marks "no filter" and is also the id of the all-results facet appended to
         * categories.
         */
        val allCategory = CategoryFilter(-1, "")
    }

    init {
        viewModelScope.launch {
            keywordChannel.collect {
                localSource
                    .invoke(GetSearchResultsInfo.SearchAction.Search(it))
                    .onSuccess { info -> mutableCategories.value = info.facets + FacetItem(allCategory.id, null, info.totalCount); mutableEvents.value = ResultState.Success(SearchState.SearchResults) }
                    .onFailure { mutableEvents.value = ResultState.Failure() }
            }
        }
        viewModelScope.launch {
            preferences(SearchSuggestionsUseCase.SearchKeywordsFlowCommand.SearchKeywordsFlow)
                .collect { keywords -> keywords.onSuccess(mutableSuggestions::setValue) }
        }
        viewModelScope.launch {
            // Fires once both flows hold a value, then again whenever either changes.
            combine(keywordChannel, resultState, ::Pair).collect { (it, category) ->
                // Only the latest keyword keeps its search running
                activeJob?.cancelAndJoin()
                // The search runs as a separate child job, so this collect returns at once and the
                // next emission can cancel it.
                activeJob = launch {
                    persistCurrentKeyword(it)
                    // allCategory sends no keyword filter. CategoryFilter(7, "Sport") sends
                    // listOf(SearchKeyword(7, "Sport")).
                    repository(SearchUseCase.SearchCommand.Search(SearchRequest(it, if (category == allCategory) emptyList() else listOf(SearchKeyword(category.id, category.name)))))
                        .collect { page -> mutableResult.value = page.map { article -> article.toListItem(TeaserKind.Compact, null) } }
                }
            }
        }
    }
}
