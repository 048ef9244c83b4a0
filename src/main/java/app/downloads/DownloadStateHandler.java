package app.downloads;

import N1.L0_2;
import N1.P_2;
import N1.v_2;

import solrolio.ui.NewspapersAdapter;
import uistate.LoadState;

import nl.selsaren.pubble.core_ui.error.ErrorViewType;
import nl.selsaren.pubble.solrolio.ui.downloads.DownloadsOverviewFragment;
import nl.selsaren.pubble.solrolio.ui.downloads.DownloadsOverviewViewModel;

import x7.r_2;

/**
 * Maps the adapter's load states to a {@link LoadState} and posts it to the view model,
 * so the screen shows loading, an empty result, an error or the list.
 */
public final class DownloadStateHandler implements K7.l_2 {

    public final DownloadsOverviewFragment fragment;
    public final NewspapersAdapter adapter;

    public DownloadStateHandler(DownloadsOverviewFragment fragment, NewspapersAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public final Object b(Object obj) {
        v_2 loadStates = (v_2) obj;
        S7.j_2<Object>[] properties = DownloadsOverviewFragment.bindingDelegates;
        DownloadsOverviewFragment fragment = this.fragment;
        L7.k.f("this$0", fragment);
        L0_2 adapter = this.adapter;
        L7.k.f("$this_apply", adapter);
        L7.k.f("it", loadStates);
        DownloadsOverviewViewModel viewModel = fragment.getViewModel();
        int itemCount = adapter.e();
        P_2 refreshState = loadStates.d.a;
        // The result counts as empty only when the refresh state is P_2.c_2, loadStates.c.a is
        // true and the adapter holds zero items.
        boolean showEmpty = refreshState instanceof P_2.c_2 && loadStates.c.a && itemCount < 1;
        // Checked in order: P_2.b_2 gives loading, then the empty case gives a no-results failure,
        // then P_2.a_2 maps its error, and anything else is success. Only the refresh state
        // decides this.
        LoadState state = refreshState instanceof P_2.b_2 ? new LoadState.Loading<>(true)
                : showEmpty ? new LoadState.Failure<>(new ErrorViewType.NoResultsErrorType(0, 0, 0, 63, null))
                : refreshState instanceof P_2.a_2 ? Bb.C_2.a(((P_2.a_2) refreshState).b) : new LoadState.Success<>(r_2.a);
        viewModel.loadState.k(state);
        return r_2.a;
    }
}
