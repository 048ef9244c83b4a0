package app.downloads;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.jvm.functions.Function1;

import androidx.paging.CombinedLoadStates;
import androidx.paging.PagingDataAdapter;

import solrolio.ui.NewspapersAdapter;
import uistate.LoadState;

import nl.selsaren.pubble.core_ui.error.ErrorViewType;
import nl.selsaren.pubble.solrolio.ui.downloads.DownloadsOverviewFragment;
import nl.selsaren.pubble.solrolio.ui.downloads.DownloadsOverviewViewModel;

import kotlin.Unit;

/**
 * Maps the adapter's load states to a {@link LoadState} and posts it to the view model,
 * so the screen shows loading, an empty result, an error or the list.
 */
public final class DownloadStateHandler implements Function1 {

    public final DownloadsOverviewFragment fragment;
    public final NewspapersAdapter adapter;

    public DownloadStateHandler(DownloadsOverviewFragment fragment, NewspapersAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(Object obj) {
        CombinedLoadStates loadStates = (CombinedLoadStates) obj;
        KProperty<Object>[] properties = DownloadsOverviewFragment.bindingDelegates;
        DownloadsOverviewFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        PagingDataAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "$this_apply");
        Intrinsics.checkNotNullParameter(loadStates, "it");
        DownloadsOverviewViewModel viewModel = fragment.getViewModel();
        int itemCount = adapter.getItemCount();
        androidx.paging.LoadState refreshState = loadStates.getSource().getRefresh();
        // The result counts as empty only when the refresh state is NotLoading, the append end of
        // pagination is reached and the adapter holds zero items.
        boolean showEmpty = refreshState instanceof androidx.paging.LoadState.NotLoading && loadStates.getAppend().getEndOfPaginationReached() && itemCount < 1;
        // Checked in order: Loading gives loading, then the empty case gives a no-results failure,
        // then Error maps its error, and anything else is success. Only the refresh state
        // decides this.
        LoadState state = refreshState instanceof androidx.paging.LoadState.Loading ? new LoadState.Loading<>(true)
                : showEmpty ? new LoadState.Failure<>(new ErrorViewType.NoResultsErrorType(0, 0, 0, 63, null))
                : refreshState instanceof androidx.paging.LoadState.Error ? Bb.C_2.a(((androidx.paging.LoadState.Error) refreshState).getError()) : new LoadState.Success<>(Unit.INSTANCE);
        viewModel.loadState.setValue(state);

        return Unit.INSTANCE;
    }
}
