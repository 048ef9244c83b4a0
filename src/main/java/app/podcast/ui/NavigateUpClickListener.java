package app.podcast.ui;

import android.view.View;
import androidx.navigation.fragment.NavHostFragment;

import nl.selsaren.pubble.podcast.ui.fragments.PodcastFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Ignores the clicked view and navigates up with this fragment's NavController. The listener
 * holds the fragment for as long as it lives.
 */
public final class NavigateUpClickListener implements View.OnClickListener {
    public final PodcastFragment fragment;

    public NavigateUpClickListener(PodcastFragment podcastFragment) {
        this.fragment = podcastFragment;
    }

    @Override
    public final void onClick(View view) {
        KProperty<Object>[] kPropertyArr = PodcastFragment.bindingDelegates;
        PodcastFragment podcastFragment = this.fragment;
        Intrinsics.checkNotNullParameter(podcastFragment, "this$0");
        NavHostFragment.findNavController(podcastFragment).navigateUp();
    }
}
