/*
 * Consumes a value whose type depends on kind. Kind 0 takes a page of episodes and submits it to
 * the episode fragment's adapter. Any other kind takes a Date and stores it on the advertisements
 * fragment. Both paths return Unit so the object fits a Kotlin one-argument function.
 */
package app.podcast.ui;

import androidx.paging.PagingData;
import androidx.paging.PagingDataAdapter;
import androidx.lifecycle.LifecycleOwner;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import app.podcast.adapter.PodcastFeedAdapter;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import java.util.Date;

import nl.selsaren.pubble.podcast.ui.fragments.PodcastEpisodeFragment;
import nl.selsaren.pubble.webadvertisements.ui.WebAdvertisementsFragment;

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
                PagingData pagingData = (PagingData) obj;
                PodcastEpisodeFragment episodeFragment = (PodcastEpisodeFragment) fragment;
                // The adapter is fetched from the fragment on every call, so each submission goes
                // to whichever adapter the fragment returns at that moment.
                PagingDataAdapter adapter = episodeFragment.getAdapter();
                LifecycleOwner owner = episodeFragment.getViewLifecycleOwner();
                Lifecycle lifecycle = owner.getLifecycle();
                // Data is submitted against the view lifecycle, not
                // against the fragment itself.
                adapter.submitData(lifecycle, pagingData);
                return Unit.INSTANCE;
            }
            default: {
                Date date = (Date) obj;
                WebAdvertisementsFragment advertisementsFragment = (WebAdvertisementsFragment) fragment;
                // The key is always from, so this path can only ever update that one date.
                advertisementsFragment.updateDate("from", date);
                return Unit.INSTANCE;
            }
        }
    }
}
