/*
 * Reports an empty list only when prepend loading has reached the end of pagination and the
 * adapter holds no items.
 */
package app.ui.observers

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter

fun shouldShowEmptyState(
    state: CombinedLoadStates,
    adapter: PagingDataAdapter<*, *>
): Boolean {
    val loadState = state.prepend
    return loadState is LoadState.NotLoading && loadState.endOfPaginationReached && adapter.itemCount < 1
}
