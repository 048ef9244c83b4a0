/*
 * Turns the grid adapter's combined load states into the grid view model's page state each time
 * they change. The refresh state is tested first for Loading and then for an empty, finished list.
 * After that come Error and, in every other case, success. Only the source refresh state and the
 * combined append flag are read.
 */
package app.ui.fragments;

import app.extensions.ResultWrappers;

import uistate.LoadState;

import androidx.paging.CombinedLoadStates;
import androidx.paging.PagingDataAdapter;

import app.feed.viewholder.GridAdapter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

import nl.selsaren.pubble.core_ui.error.ErrorViewType;
import nl.selsaren.pubble.grid.ui.GridFragment;
import nl.selsaren.pubble.grid.ui.GridViewModel;

import kotlin.Unit;

/**
 * Maps the load states of the {@link GridAdapter} to the page state of the {@link GridViewModel}
 */

public final class GridStateObserver implements Function1 {
    public final GridFragment fragment;
    public final GridAdapter adapter;

    public GridStateObserver(GridFragment gridFragment, GridAdapter gridAdapter) {
        this.fragment = gridFragment;
        this.adapter = gridAdapter;
    }

    @Override
    public final Object invoke(Object obj) {
        CombinedLoadStates loadStates = (CombinedLoadStates) obj;
        GridFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        PagingDataAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "$this_apply");
        Intrinsics.checkNotNullParameter(loadStates, "it");
        GridViewModel gridViewModel = fragment.getGridViewModel();
        // The item count is read at callback time, so it reflects the items the adapter already
        // holds when the states arrive.
        boolean isEmpty = adapter.getItemCount() == 0;

        // Refresh comes from the source states, while the end-of-pagination check below reads the
        // combined append state.
        androidx.paging.LoadState refreshState = loadStates.getSource().getRefresh();
        // Nothing loading, end reached and no items: show the empty state
        boolean showEmpty = refreshState instanceof androidx.paging.LoadState.NotLoading && loadStates.getAppend().getEndOfPaginationReached() && isEmpty;

        // Loading maps to Loading(false); NotLoading with the append end reached and zero items
        // maps to a no-results Failure; Error is converted through ResultWrappers.toLoadState;
        // anything else, such as NotLoading with 3 items, becomes Success.
        gridViewModel.mutablePageState.setValue(refreshState instanceof androidx.paging.LoadState.Loading ? new LoadState.Loading(false) : showEmpty
                ? new LoadState.Failure(new ErrorViewType.NoResultsErrorType())
                : refreshState instanceof androidx.paging.LoadState.Error ? ResultWrappers.toLoadState(((androidx.paging.LoadState.Error) refreshState).getError()) : new LoadState.Success(Unit.INSTANCE));
        return Unit.INSTANCE;
    }
}
