package app.podcast.ui;

import paging.LoadStates;
import paging.PagingAdapter;
import lifecycle.ViewLifecycleOwner;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.J_2;

import app.podcast.adapter.PodcastFeedAdapter;
import functions.Function1;
import lang.Unit;
import java.util.Date;

import nl.selsaren.pubble.podcast.ui.fragments.PodcastEpisodeFragment;
import nl.selsaren.pubble.webadvertisements.ui.WebAdvertisementsFragment;

/**
 * kind 0 pushes paging data into the episode adapter. Any other kind passes a Date to the
 * advertisements fragment.
 */
public final class FragmentResultHandler implements Function1 {
    public final Fragment fragment;
    public final int kind;

    public FragmentResultHandler(int i, Fragment fragment) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Fragment fragment = this.fragment;
        switch (this.kind) {
            case 0: {
                LoadStates pagingData = (LoadStates) obj;
                PodcastEpisodeFragment episodeFragment = (PodcastEpisodeFragment) fragment;
                PagingAdapter adapter = (PodcastFeedAdapter) episodeFragment.adapter$delegate.getValue();
                ViewLifecycleOwner owner = episodeFragment.p();
                // initialize() runs before lifecycleRegistry is read; keep this order.
                owner.initialize();
                J_2 lifecycle = owner.lifecycleRegistry;
                // Data is submitted against the view lifecycle registry obtained from p(), not
                // against the fragment itself.
                adapter.submitData(lifecycle, pagingData);
                return Unit.INSTANCE;
            }
            default: {
                Date date = (Date) obj;
                WebAdvertisementsFragment advertisementsFragment = (WebAdvertisementsFragment) fragment;
                // The "from" key selects which date the advertisements fragment updates.
                advertisementsFragment.updateDate("from", date);
                return Unit.INSTANCE;
            }
        }
    }
}
