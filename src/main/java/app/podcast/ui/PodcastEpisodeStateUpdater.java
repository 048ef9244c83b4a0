package app.podcast.ui;

import app.extensions.ResultWrappers;
import app.podcast.adapter.PodcastFeedAdapter;
import uistate.LoadState;

import nl.selsaren.pubble.core_ui.error.ErrorViewType;
import nl.selsaren.pubble.podcast.ui.fragments.PodcastEpisodeFragment;
import nl.selsaren.pubble.podcast.ui.viewmodels.PodcastEpisodeViewModel;

/**
 * Turns the adapter's load states into a LoadState and writes it to the episode view model.
 * PodcastStateUpdater does the same, so change both together.
 */
public final class PodcastEpisodeStateUpdater implements K7.l_2 {
    public final PodcastEpisodeFragment fragment;
    public final PodcastFeedAdapter adapter;

    public PodcastEpisodeStateUpdater(PodcastEpisodeFragment podcastEpisodeFragment, PodcastFeedAdapter podcastFeedAdapter) {
        this.fragment = podcastEpisodeFragment;
        this.adapter = podcastFeedAdapter;
    }

    @Override
    public final Object b(Object obj) {
        LoadState result;
        boolean isEmptyResult = true;
        N1.v_2 loadStates = (N1.v_2) obj;
        S7.j_2<Object>[] kPropertyArr = PodcastEpisodeFragment.delegatedProperties;
        PodcastEpisodeFragment podcastEpisodeFragment = this.fragment;
        L7.k.f("this$0", podcastEpisodeFragment);
        PodcastFeedAdapter podcastFeedAdapter = this.adapter;
        L7.k.f("$this_apply", podcastFeedAdapter);
        L7.k.f("it", loadStates);
        PodcastEpisodeViewModel podcastEpisodeViewModel = (PodcastEpisodeViewModel) podcastEpisodeFragment.episodeViewModel.getValue();
        int itemCount = podcastFeedAdapter.e();
        N1.P_2 loadState = loadStates.d.a;
        // Loading has finished, the end was reached and the adapter holds no items
        if (!(loadState instanceof N1.P_2.c_2) || !loadStates.c.a || itemCount >= 1) {
            isEmptyResult = false;
        }
        // Checks run in order: b_2, then empty, then a_2. Anything else is success, including a
        // c_2 state that has items or has loadStates.c.a false.
        if (loadState instanceof N1.P_2.b_2) {
            result = new LoadState.Loading(false);
        } else if (isEmptyResult) {
            result = new LoadState.Failure(new ErrorViewType.NoResultsErrorType(0, 0, 0, 63, null));
        } else if (loadState instanceof N1.P_2.a_2) {
            result = ResultWrappers.toLoadState(((N1.P_2.a_2) loadState).b);
        } else {
            result = new LoadState.Success(x7.r_2.a);
        }
        podcastEpisodeViewModel.mutableResult.k(result);
        return x7.r_2.a;
    }
}
