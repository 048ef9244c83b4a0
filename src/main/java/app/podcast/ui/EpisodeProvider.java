/*
 * Lazily builds a retry footer adapter for the episode fragment, using a FragmentLambda of kind 0
 * bound to that fragment as its retry callback. Each call returns a new adapter.
 */
package app.podcast.ui;

import app.feed.viewholder.RetryLoadStateAdapter;

import kotlin.jvm.functions.Function0;
import nl.selsaren.pubble.podcast.ui.fragments.PodcastEpisodeFragment;

public final class EpisodeProvider implements Function0 {
    public final PodcastEpisodeFragment fragment;

    public EpisodeProvider(PodcastEpisodeFragment podcastEpisodeFragment) {
        this.fragment = podcastEpisodeFragment;
    }

    @Override
    public final Object invoke() {
        PodcastEpisodeFragment fragment = this.fragment;
        return new RetryLoadStateAdapter(new FragmentLambda(0, fragment));
    }
}
