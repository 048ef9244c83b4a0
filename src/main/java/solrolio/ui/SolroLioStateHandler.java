/*
 * Maps each Paging load-state update to the screen's LoadState and publishes it through the view
 * model's mutableMessages. A loading refresh gives Loading. An empty, fully loaded list or a
 * refresh error gives Failure carrying the view model's error config. Anything else gives Success.
 */
package solrolio.ui;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.paging.CombinedLoadStates;

import kotlin.reflect.KProperty;

import uistate.LoadState;

import nl.selsaren.pubble.core_ui.error.ErrorViewType;
import nl.selsaren.pubble.solrolio.ui.SolroLioFragment;
import nl.selsaren.pubble.solrolio.ui.SolroLioViewModel;

import kotlin.Unit;

public final class SolroLioStateHandler implements Function1 {

    public final SolroLioFragment fragment;
    public final NewspapersAdapter actions;

    public SolroLioStateHandler(SolroLioFragment fragment, NewspapersAdapter adapter) {
        this.fragment = fragment;
        this.actions = adapter;
    }

    @Override
    public final Object invoke(Object searchPageState) {
        KProperty[] properties = SolroLioFragment.delegatedProperties;
        SolroLioFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        NewspapersAdapter adapter = this.actions;
        Intrinsics.checkNotNullParameter(adapter, "$this_apply");
        CombinedLoadStates state = (CombinedLoadStates) searchPageState;
        Intrinsics.checkNotNullParameter(state, "it");
        SolroLioViewModel viewModel = fragment.getSolroLioViewModel();
        int itemCount = adapter.getItemCount();
        androidx.paging.LoadState loadStates = state.getSource().getRefresh();
        // Empty means the source refresh is idle, appending has reached the end, and the adapter
        // holds no items. Example: an idle refresh with the end reached and itemCount 0 gives
        // Failure; the same state with itemCount 3 gives Success.
        boolean isEmpty = loadStates instanceof androidx.paging.LoadState.NotLoading
                && state.getAppend().getEndOfPaginationReached()
                && itemCount < 1;
        LoadState load;
        ErrorViewType error = viewModel.getErrorConfig();
        // Only the source refresh state is read for Loading and Error, so loading or failing
        // appends and prepends still produce Success.
        if (loadStates instanceof androidx.paging.LoadState.Loading) {
            load = new LoadState.Loading(true);
        } else {
            if (isEmpty)
                load = new LoadState.Failure(error);
            else if (loadStates instanceof androidx.paging.LoadState.Error)
                load = new LoadState.Failure(error);
            else
                load = new LoadState.Success(Unit.INSTANCE);
        }
        viewModel.mutableMessages.setValue(load);
        return Unit.INSTANCE;
    }
}
