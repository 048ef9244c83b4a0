/*
 * Maps each paging load-state update for the podcast episode list into a single LoadState, and
 * publishes it on the episode view model's mutableResult. It decides using three inputs: the
 * source refresh state, the append end-of-pagination flag and the adapter's current item count. An
 * empty-list check is computed first, and then a fixed order of tests picks among Loading, a
 * no-results Failure, an error Failure and Success.
 */
package app.podcast.ui;

import app.extensions.ResultWrappers;
import app.podcast.adapter.PodcastFeedAdapter;
import uistate.LoadState;
import androidx.paging.CombinedLoadStates;

import nl.selsaren.pubble.core_ui.error.ErrorViewType;
import nl.selsaren.pubble.podcast.ui.fragments.PodcastEpisodeFragment;
import nl.selsaren.pubble.podcast.ui.viewmodels.PodcastEpisodeViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class PodcastEpisodeStateUpdater implements Function1 {
    /**
     * The fragment is used only to reach its episode view model when the callback runs.
     */
    public final PodcastEpisodeFragment fragment;
    /**
     * Its item count decides whether a finished load counts as empty.
     */
    public final PodcastFeedAdapter adapter;

    public PodcastEpisodeStateUpdater(PodcastEpisodeFragment podcastEpisodeFragment, PodcastFeedAdapter podcastFeedAdapter) {
        this.fragment = podcastEpisodeFragment;
        this.adapter = podcastFeedAdapter;
    }

    @Override
    public final Object invoke(Object obj) {
        LoadState result;
        boolean isEmptyResult = true;
        // The argument must be a CombinedLoadStates, and anything else throws ClassCastException.
        CombinedLoadStates loadStates = (CombinedLoadStates) obj;
        PodcastEpisodeFragment podcastEpisodeFragment = this.fragment;
        Intrinsics.checkNotNullParameter(podcastEpisodeFragment, "this$0");
        PodcastFeedAdapter podcastFeedAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(podcastFeedAdapter, "$this_apply");
        Intrinsics.checkNotNullParameter(loadStates, "it");
        PodcastEpisodeViewModel podcastEpisodeViewModel = (PodcastEpisodeViewModel) podcastEpisodeFragment.getEpisodeViewModel();
        // The count is taken when the callback runs, so items already shown by the adapter prevent
        // the empty result.
        int itemCount = podcastFeedAdapter.getItemCount();
        // Only the source refresh state is examined, and the combined refresh state is ignored.
        androidx.paging.LoadState loadState = loadStates.getSource().getRefresh();
        // Loading has finished, the end was reached and the adapter holds no items
        if (!(loadState instanceof androidx.paging.LoadState.NotLoading) || !loadStates.getAppend().getEndOfPaginationReached() || itemCount >= 1) {
            // For example, NotLoading with the end reached and 0 items keeps the flag true and
            // yields NoResults, while the same state with 3 items clears it and yields Success.
            isEmptyResult = false;
        }
        // Checks run in order: Loading, then empty, then Error. Anything else is success, including a
        // NotLoading state that has items or whose append has not reached the end.
        if (loadState instanceof androidx.paging.LoadState.Loading) {
            result = new LoadState.Loading(false);
        } else if (isEmptyResult) {
            result = new LoadState.Failure(new ErrorViewType.NoResultsErrorType());
        } else if (loadState instanceof androidx.paging.LoadState.Error) {
            // The paging error is turned into a LoadState by ResultWrappers.toLoadState.
            result = ResultWrappers.toLoadState(((androidx.paging.LoadState.Error) loadState).getError());
        } else {
            result = new LoadState.Success(Unit.INSTANCE);
        }
        // Every callback overwrites the previous value, so only the latest load state is kept.
        podcastEpisodeViewModel.mutableResult.setValue(result);
        return Unit.INSTANCE;
    }
}
