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
    public final GridAdapter binding;

    public GridStateObserver(GridFragment gridFragment, GridAdapter gridAdapter) {
        this.fragment = gridFragment;
        this.binding = gridAdapter;
    }

    @Override
    public final Object invoke(Object obj) {
        CombinedLoadStates searchPageState = (CombinedLoadStates) obj;
        GridFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        PagingDataAdapter adapter = binding;
        Intrinsics.checkNotNullParameter(adapter, "$this_apply");
        Intrinsics.checkNotNullParameter(searchPageState, "it");
        GridViewModel gridViewModel = fragment.getGridViewModel();
        // True when the adapter holds no items.
        boolean z2 = adapter.getItemCount() == 0;

        androidx.paging.LoadState searchLoadState = searchPageState.getSource().getRefresh();
        // Nothing loading, end reached and no items: show the empty state
        boolean z = searchLoadState instanceof androidx.paging.LoadState.NotLoading && searchPageState.getAppend().getEndOfPaginationReached() && z2;

        // Loading takes precedence, then the empty case, then an error, then success. An empty
        // result becomes a Failure with NoResultsErrorType, so it shows through the error view
        // rather than as an empty success.
        gridViewModel.mutablePageState.setValue(searchLoadState instanceof androidx.paging.LoadState.Loading ? new LoadState.Loading(false) : z
                ? new LoadState.Failure(new ErrorViewType.NoResultsErrorType())
                : searchLoadState instanceof androidx.paging.LoadState.Error ? ResultWrappers.toLoadState(((androidx.paging.LoadState.Error) searchLoadState).getError()) : new LoadState.Success(Unit.INSTANCE));
        return Unit.INSTANCE;
    }
}
