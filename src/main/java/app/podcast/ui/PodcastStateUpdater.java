/*
 * Turns each paging load-state update for the podcast channel list into a LoadState and stores it
 * in the channel view model's mutablePodcast. ScreenFactory2 registers it as a load-state listener
 * on the PodcastFeedAdapter it builds. The result depends only on the source refresh state, the
 * append end-of-pagination flag and the adapter's item count at that moment.
 */
package app.podcast.ui;

import app.extensions.ResultWrappers;
import app.podcast.adapter.PodcastFeedAdapter;
import uistate.LoadState;
import androidx.paging.CombinedLoadStates;

import nl.selsaren.pubble.core_ui.error.ErrorViewType;
import nl.selsaren.pubble.podcast.ui.fragments.PodcastFragment;
import nl.selsaren.pubble.podcast.ui.viewmodels.PodcastViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class PodcastStateUpdater implements Function1 {
    /**
     * The fragment supplies the channel view model that each result is written to.
     */
    public final PodcastFragment fragment;
    /**
     * This is the adapter this listener is registered on, and its item count is read again on
     * every callback.
     */
    public final PodcastFeedAdapter adapter;

    public PodcastStateUpdater(PodcastFragment podcastFragment, PodcastFeedAdapter podcastFeedAdapter) {
        this.fragment = podcastFragment;
        this.adapter = podcastFeedAdapter;
    }

    @Override
    public final Object invoke(Object obj) {
        LoadState result;
        boolean isEmptyResult = true;
        CombinedLoadStates loadStates = (CombinedLoadStates) obj;
        KProperty<Object>[] kPropertyArr = PodcastFragment.bindingDelegates;
        PodcastFragment podcastFragment = this.fragment;
        Intrinsics.checkNotNullParameter(podcastFragment, "this$0");
        PodcastFeedAdapter podcastFeedAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(podcastFeedAdapter, "$this_apply");
        Intrinsics.checkNotNullParameter(loadStates, "it");
        PodcastViewModel podcastViewModel = podcastFragment.getChannelViewModel();
        // A list that already holds items is never reported as empty, even when refresh finished
        // with nothing new.
        int itemCount = podcastFeedAdapter.getItemCount();
        // Decisions use the source refresh state and ignore the combined refresh state.
        androidx.paging.LoadState loadState = loadStates.getSource().getRefresh();
        // Loading has finished, the end was reached and the adapter holds no items
        if (!(loadState instanceof androidx.paging.LoadState.NotLoading) || !loadStates.getAppend().getEndOfPaginationReached() || itemCount >= 1) {
            // For example, a refresh Error with items present clears the flag, so the Error branch
            // runs instead of NoResults.
            isEmptyResult = false;
        }
        // Order matters: Loading wins first, then empty, then Error. Everything else is success,
        // including NotLoading with items.
        if (loadState instanceof androidx.paging.LoadState.Loading) {
            result = new LoadState.Loading(false);
        } else if (isEmptyResult) {
            result = new LoadState.Failure(new ErrorViewType.NoResultsErrorType());
        } else if (loadState instanceof androidx.paging.LoadState.Error) {
            // ResultWrappers.toLoadState converts the paging error into the Failure or other state
            // it maps to.
            result = ResultWrappers.toLoadState(((androidx.paging.LoadState.Error) loadState).getError());
        } else {
            result = new LoadState.Success(Unit.INSTANCE);
        }
        // Each update replaces the stored value, so consumers see only the latest state.
        podcastViewModel.mutablePodcast.setValue(result);
        return Unit.INSTANCE;
    }
}
