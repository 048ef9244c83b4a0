package app.ui.fragments;

import app.extensions.ResultWrappers;

import uistate.LoadState;

import N1.L0_2;
import N1.P_2;
import N1.v_2;

import app.feed.viewholder.GridAdapter;

import K7.Function1;

import L7.Intrinsics;

import S7.KProperty;

import nl.selsaren.pubble.core_ui.error.ErrorViewType;
import nl.selsaren.pubble.grid.ui.GridFragment;
import nl.selsaren.pubble.grid.ui.GridViewModel;

import x7.Unit;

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
        v_2 searchPageState = (v_2) obj;
        KProperty<Object>[] kPropertyArr = GridFragment.delegates;
        GridFragment fragment = this.fragment;
        Intrinsics.f("this$0", fragment);
        L0_2 adapter = binding;
        Intrinsics.f("$this_apply", adapter);
        Intrinsics.f("it", searchPageState);
        GridViewModel gridViewModel = fragment.getGridViewModel();
        // True when the adapter holds no items.
        boolean z2 = adapter.e() == 0;

        P_2 searchLoadState = searchPageState.d.a;
        // Nothing loading, end reached and no items: show the empty state
        boolean z = searchLoadState instanceof P_2.c_2 && searchPageState.c.a && z2;

        // Loading takes precedence, then the empty case, then an error, then success. An empty
        // result becomes a Failure with NoResultsErrorType, so it shows through the error view
        // rather than as an empty success.
        gridViewModel.mutablePageState.k(searchLoadState instanceof P_2.b_2 ? new LoadState.Loading(false) : z
                ? new LoadState.Failure(new ErrorViewType.NoResultsErrorType(0, 0, 0, 63, null))
                : searchLoadState instanceof P_2.a_2 ? ResultWrappers.fromError(((P_2.a_2) searchLoadState).b) : new LoadState.Success(Unit.a));
        return Unit.a;
    }
}
