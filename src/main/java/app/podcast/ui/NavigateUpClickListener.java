package app.podcast.ui;

import android.view.View;

import nl.selsaren.pubble.podcast.ui.fragments.PodcastFragment;

/**
 * Ignores the clicked view and calls m() on what n4.a_2.c returns for this fragment. The listener
 * holds the fragment for as long as it lives.
 */
public final class NavigateUpClickListener implements View.OnClickListener {
    public final PodcastFragment fragment;

    public NavigateUpClickListener(PodcastFragment podcastFragment) {
        this.fragment = podcastFragment;
    }

    @Override
    public final void onClick(View view) {
        S7.j_2<Object>[] kPropertyArr = PodcastFragment.bindingDelegates;
        PodcastFragment podcastFragment = this.fragment;
        L7.k.f("this$0", podcastFragment);
        n4.a_2.c(podcastFragment).m();
    }
}
