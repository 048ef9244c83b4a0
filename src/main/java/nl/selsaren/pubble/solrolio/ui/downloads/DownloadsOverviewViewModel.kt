/*
 * Holds the paged issue list and the selection state for the downloads overview. The cached paging
 * data is combined with a set of selected titles, so each emission marks the matching items as
 * selected, and the size of the set feeds the footer count. Clicks toggle membership while
 * selection mode is on; otherwise they emit an event that carries the item.
 */
package nl.selsaren.pubble.solrolio.ui.downloads

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.paging.map
import app.analytics2.AnalyticsSink
import dagger.hilt.android.lifecycle.HiltViewModel
import lambdas.Event as ViewEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import app.config.NewspaperItem
import app.actions.IssuesAction
import androidx.paging.PagingData
import app.actions.IssuesCommands
import usecase.NewspaperArticlesProvider
import lambdas.Event

@HiltViewModel
class DownloadsOverviewViewModel @Inject constructor(
    val repository: IssuesCommands,
    private val articles: NewspaperArticlesProvider,
    val analytics: AnalyticsSink,
) : ViewModel() {

    /**
     * The selection is keyed by item title, so items that share a title are selected together.
     */
    val selectedIds = MutableStateFlow(emptySet<String>())

    /**
     * For example, a selection of {"A","B"} emits 2.
     */
    val footerState = selectedIds.map { it.size }.asLiveData()
    val itemsState = combine(
        articles(IssuesAction.GetIssues).map { it as PagingData<NewspaperItem> }.cachedIn(viewModelScope),
        selectedIds
    ) { pagingData, selection ->
        pagingData.map { item -> (item as NewspaperItem.Preview).copy(isSelected = item.title in selection) as NewspaperItem }
    }.asLiveData()

    private val mutableEvents = MutableLiveData<ViewEvent<*>>()
    val events: LiveData<ViewEvent<*>>
        get() = mutableEvents

    private val mutableSelectionMode = MutableLiveData<Boolean>(false)
    val selectionMode: LiveData<Boolean>
        get() = mutableSelectionMode

    private val mutableErrors = MutableLiveData<Event<NewspaperItem>>()
    val errors: LiveData<Event<NewspaperItem>>
        get() = mutableErrors

    fun onNewspaperClicked(item: NewspaperItem) {
        // A null value counts as selection mode being off.
        if (mutableSelectionMode.value == true) {
            // Toggle the item in the current selection
            val selection = selectedIds.value.toMutableSet()
            val id = item.title
            // remove returns false when the id is absent. So "A" in {"A"} gives {}, and "B" in
            // {"A"} gives {"A","B"}.
            if (!selection.remove(id)) {
                selection.add(id)
            }
            // A new set is assigned rather than the old one mutated, so the StateFlow sees an
            // unequal value and emits it.
            selectedIds.value = selection
        } else {
            // Outside selection mode, the item goes to errors, which the fragment turns into
            // openIssue.
            mutableErrors.value = Event(item)
        }
    }

    fun setSelectionMode(active: Boolean) {
        mutableSelectionMode.value = active
        // Both entering and leaving selection mode clear the selection, so the footer count drops
        // back to 0.
        selectedIds.value = HashSet()
    }

}
