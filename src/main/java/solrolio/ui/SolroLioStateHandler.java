package solrolio.ui;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import N1.P_2;
import N1.v_2;

import kotlin.reflect.KProperty;

import uistate.LoadState;

import nl.selsaren.pubble.core_ui.error.ErrorView;
import nl.selsaren.pubble.solrolio.ui.SolroLioFragment;
import nl.selsaren.pubble.solrolio.ui.SolroLioViewModel;

import kotlin.Unit;

/**
 * Combines the paging state and the adapter's item count into one LoadState, which is posted to
 * the view model.
 */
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
        Intrinsics.f("this$0", fragment);
        NewspapersAdapter adapter = this.actions;
        Intrinsics.f("$this_apply", adapter);
        v_2 state = (v_2) searchPageState;
        Intrinsics.f("it", state);
        SolroLioViewModel viewModel = fragment.getSolroLioViewModel();
        int itemCount = adapter.e();
        P_2 loadStates = state.d.a;
        // isEmpty needs all three: loadStates of type c_2, state.c.a true, and no items in the
        // adapter.
        boolean isEmpty = loadStates instanceof P_2.c_2
                && state.c.a
                && itemCount < 1;
        LoadState load;
        ErrorView.ErrorViewType error = viewModel.errorConfig;
        // b_2 is checked first and always gives Loading. Both isEmpty and a_2 give Failure with
        // errorConfig. Anything else gives Success.
        if (loadStates instanceof P_2.b_2) {
            load = new LoadState.Loading(true);
        } else {
            if (isEmpty)
                load = new LoadState.Failure(error);
            else if (loadStates instanceof P_2.a_2)
                load = new LoadState.Failure(error);
            else
                load = new LoadState.Success(Unit.INSTANCE);
        }
        viewModel.mutableMessages.k(load);
        return Unit.INSTANCE;
    }
}
