/*
 * Holds the advertisement query and filter state for one list, and turns them into a single
 * uiState flow of paged results. The list's QueryData comes from the saved-state arguments. Each
 * change to the query restarts the paging source, and the UI updates keyword and dates through the
 * update functions.
 */
package nl.selsaren.pubble.webadvertisements.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import dagger.hilt.android.lifecycle.HiltViewModel
import data.AdvertisementsRepository
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import app.ads.adapter.QueryData
import app.ads.adapter.WebAdvertisementsQueryData
import app.ads.adapter.queryFlatMap
import kotlinx.coroutines.flow.flow
import usecase.IssuesFlowProvider
import webads.FilterState
import webads.QueryState
import app.ads.adapter.WebAdvertisementsUiState

@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class WebAdvertisementsViewModel @Inject constructor(
    repository: IssuesFlowProvider,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    internal val repository: IssuesFlowProvider = repository

    /**
     * checkNotNull throws if the "queryData" argument is absent. The init block reads it, so this
     * happens while the view model is being built.
     */
    private val queryData: QueryData by lazy { checkNotNull(savedStateHandle["queryData"]) }

    private val queryState: MutableStateFlow<QueryState>

    private val filterState: MutableStateFlow<FilterState>

    val uiState: StateFlow<WebAdvertisementsUiState>

    init {
        val showFilter: Boolean by lazy { queryData.showFilter }
        queryState = MutableStateFlow(QueryState(queryData, null, null, null))
        filterState = MutableStateFlow(FilterState(2, showFilter))

        // flatMapLatest cancels the previous paging flow whenever the query changes, so stale
        // pages from an old keyword or date range are dropped.
        val advertisements = queryState.flatMapLatest { query ->
            // A list of one advertisement type pages through queryFlatMap; one of every type
            // (no type) asks the repository with no type filter.
            query.webAdvertisementType?.let { type ->
                flow { queryFlatMap(WebAdvertisementsQueryData(type, query.keyword, query.from, query.till), this@WebAdvertisementsViewModel) }
            } ?: this.repository.getAdvertisements(query)
        }

        // combine emits only once all three flows have produced a value. SharingStarted.Eagerly
        // starts it in viewModelScope at once, and until then collectors see empty paging data
        // with the current query.
        uiState = combine(advertisements, queryState, filterState) { pagingData, query, filter ->
            WebAdvertisementsUiState(pagingData, query, filter)
        }.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            WebAdvertisementsUiState(PagingData.empty(), queryState.value, FilterState(2, showFilter)),
        )
    }

    /** The query the user narrows, as the date setters update it. */
    internal val stateFlow: MutableStateFlow<QueryState>
        get() = queryState

    /**
     * update applies the copy atomically, and every change triggers a new paging request through
     * flatMapLatest.
     */
    fun updateSearchKeyword(keyword: String) {
        queryState.update { it.copy(searchKeyword = keyword) }
    }

    /**
     * Passing null clears the "from" date, which the date field's clear action uses.
     */
    fun updatePagingFromDate(date: Date?) {
        queryState.update { it.copy(dateFrom = date) }
    }

    fun updatePagingTillDate(date: Date?) {
        queryState.update { it.copy(dateTill = date) }
    }
}
