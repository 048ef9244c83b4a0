package app.podcast.ui;

import app.extensions.ResultWrappers;
import app.podcast.adapter.PodcastFeedAdapter;
import uistate.LoadState;

import nl.selsaren.pubble.core_ui.error.ErrorViewType;
import nl.selsaren.pubble.podcast.ui.fragments.PodcastFragment;
import nl.selsaren.pubble.podcast.ui.viewmodels.PodcastViewModel;

/**
 * Same mapping as PodcastEpisodeStateUpdater, but writes to PodcastViewModel.mutablePodcast. Keep
 * the two in step.
 */
public final class PodcastStateUpdater implements K7.l_2 {
    public final PodcastFragment fragment;
    public final PodcastFeedAdapter adapter;

    public PodcastStateUpdater(PodcastFragment podcastFragment, PodcastFeedAdapter podcastFeedAdapter) {
        this.fragment = podcastFragment;
        this.adapter = podcastFeedAdapter;
    }

    @Override
    public final Object b(Object obj) {
        LoadState result;
        boolean isEmptyResult = true;
        N1.v_2 loadStates = (N1.v_2) obj;
        S7.j_2<Object>[] kPropertyArr = PodcastFragment.bindingDelegates;
        PodcastFragment podcastFragment = this.fragment;
        L7.k.f("this$0", podcastFragment);
        PodcastFeedAdapter podcastFeedAdapter = this.adapter;
        L7.k.f("$this_apply", podcastFeedAdapter);
        L7.k.f("it", loadStates);
        PodcastViewModel podcastViewModel = (PodcastViewModel) podcastFragment.podcastViewModel.getValue();
        int itemCount = podcastFeedAdapter.e();
        N1.P_2 loadState = loadStates.d.a;
        // Loading has finished, the end was reached and the adapter holds no items
        if (!(loadState instanceof N1.P_2.c_2) || !loadStates.c.a || itemCount >= 1) {
            isEmptyResult = false;
        }
        // Order matters: b_2 wins first, then empty, then a_2. Everything else is success,
        // including c_2 with items.
        if (loadState instanceof N1.P_2.b_2) {
            result = new LoadState.Loading(false);
        } else if (isEmptyResult) {
            result = new LoadState.Failure(new ErrorViewType.NoResultsErrorType(0, 0, 0, 63, null));
        } else if (loadState instanceof N1.P_2.a_2) {
            result = ResultWrappers.toLoadState(((N1.P_2.a_2) loadState).b);
        } else {
            result = new LoadState.Success(x7.r_2.a);
        }
        podcastViewModel.mutablePodcast.k(result);
        return x7.r_2.a;
    }
}
