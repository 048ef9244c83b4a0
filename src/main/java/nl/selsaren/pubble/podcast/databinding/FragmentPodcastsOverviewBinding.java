/*
 * Gathers the views of the podcasts overview screen into one object of final fields. inflate
 * builds the layout without attaching it, adds it to the parent only when asked, and hands it to
 * bind, which looks up the toolbar, error view, swipe-refresh layout and list in that order and
 * throws on the first one that is missing. The constructor then finds the content loader itself
 * and stores the error view and list a second time under the names the overview's observers use.
 */
package nl.selsaren.pubble.podcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import app.extensions.ViewFinder;
import com.google.android.material.appbar.MaterialToolbar;
import nl.selsaren.pubble.core_ui.error.ErrorView;
import nl.selsaren.pubble.podcast.R;

/**
 * Binding for fragment_podcasts_overview.xml; hand-written in the form the view-binding generator gives.
 */
public final class FragmentPodcastsOverviewBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialToolbar toolbar;
    public final ErrorView emptyState;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView podcastWeek;
    public final CircularProgressIndicator contentLoader;
    /** The error view and the list under the names the overview's observers (InitObserversCoroutine) read. */
    public final ErrorView errorView;
    public final RecyclerView podcastComponentsRecyclerView;

    public FragmentPodcastsOverviewBinding(ConstraintLayout rootView, MaterialToolbar toolbar, ErrorView emptyState, SwipeRefreshLayout swipeRefresh, RecyclerView podcastWeek) {
        this.root = rootView;
        this.toolbar = toolbar;
        this.emptyState = emptyState;
        this.swipeRefresh = swipeRefresh;
        this.podcastWeek = podcastWeek;
        // The loader is looked up here, not in bind, so bind's required-view check does not cover
        // it.
        this.contentLoader = ViewFinder.findChildView(rootView, R.id.content_loader);
        this.errorView = emptyState;
        this.podcastComponentsRecyclerView = podcastWeek;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static FragmentPodcastsOverviewBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout parameters are not resolved against any container.
        return inflate(inflater, null, false);
    }

    public static FragmentPodcastsOverviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached so bind receives the layout's own root; asking
        // to attach with a null parent fails at addView.
        View view = inflater.inflate(R.layout.fragment_podcasts_overview, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    // Looks up each child view in turn; the id of the first missing one is reported.
    public static FragmentPodcastsOverviewBinding bind(View view) {
        // id always holds the view being looked up, so after a miss it names that view: a found
        // toolbar and error view but no swipe_refresh leave id at R.id.swipe_refresh.
        int id = R.id.toolbar;
        MaterialToolbar toolbar = ViewFinder.findChildView(view, id);
        if (toolbar != null) {
            id = R.id.error_view;
            ErrorView emptyState = ViewFinder.findChildView(view, id);
            if (emptyState != null) {
                id = R.id.swipe_refresh;
                SwipeRefreshLayout swipeRefresh = ViewFinder.findChildView(view, id);
                if (swipeRefresh != null) {
                    id = R.id.podcasts_recycler_view;
                    RecyclerView podcastWeek = ViewFinder.findChildView(view, id);
                    if (podcastWeek != null) {
                        return new FragmentPodcastsOverviewBinding((ConstraintLayout) view, toolbar, emptyState, swipeRefresh, podcastWeek);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
