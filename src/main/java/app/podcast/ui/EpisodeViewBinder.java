/*
 * Builds the view binding for the podcast episode screen from the fragment's current view. It
 * looks up six child views in a fixed order and returns a PodcastEpisodeBinding made from the root
 * and five of them. It throws on the first view that is absent.
 */
package app.podcast.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.extensions.ViewFinder;
import episode.PodcastEpisodeBinding;
import kotlin.jvm.functions.Function0;
import nl.selsaren.pubble.core_ui.error.ErrorView;
import nl.selsaren.pubble.podcast.ui.fragments.PodcastEpisodeFragment;

public final class EpisodeViewBinder implements Function0 {
    public final PodcastEpisodeFragment fragment;

    public EpisodeViewBinder(PodcastEpisodeFragment podcastEpisodeFragment) {
        this.fragment = podcastEpisodeFragment;
    }

    @Override
    public final Object invoke() {
        // Binds the episode layout; the first missing view id is reported.
        Fragment fragment = this.fragment;
        // requireView throws if the fragment has no view, so this may only run while the view
        // exists.
        View view = fragment.requireView();
        // i always holds the id of the lookup being tried, so a lookup that returns null leaves i
        // naming that view. For example, if the app bar is found but the indicator is missing, i
        // is 2131362040 when control reaches the throw.
        int i = 2131361901;
        // The app bar is only checked for presence; it is not passed into the binding.
        if ((AppBarLayout) ViewFinder.findChildViewById(view, 2131361901) != null) {
            i = 2131362040;
            CircularProgressIndicator indicator = (CircularProgressIndicator) ViewFinder.findChildViewById(view, 2131362040);
            if (indicator != null) {
                i = 2131362134;
                ErrorView errorView = (ErrorView) ViewFinder.findChildViewById(view, 2131362134);
                if (errorView != null) {
                    i = 2131362242;
                    View extraView = ViewFinder.findChildViewById(view, 2131362242);
                    if (extraView != null) {
                        i = 2131362555;
                        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, 2131362555);
                        if (recyclerView != null) {
                            i = 2131362802;
                            MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(view, 2131362802);
                            if (toolbar != null) {
                                // The root itself is cast to ConstraintLayout, so a layout with a
                                // different root type fails here with ClassCastException.
                                return new PodcastEpisodeBinding((ConstraintLayout) view, indicator, errorView, extraView, recyclerView, toolbar);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into its resource name for the message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
