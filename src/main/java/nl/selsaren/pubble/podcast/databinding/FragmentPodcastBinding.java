/*
 * Gives typed access to the podcast screen's app bar, toolbar, progress indicator, error view and
 * list. inflate creates the tree from fragment_podcast and passes its root to bind. bind searches
 * the five ids in order and builds the binding only when all five are found; otherwise it throws a
 * NullPointerException that names the first id not found.
 */
package nl.selsaren.pubble.podcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.extensions.ViewFinder;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import nl.selsaren.pubble.core_ui.error.ErrorView;
import nl.selsaren.pubble.podcast.R;

/**
 * Binding for fragment_podcast.xml; hand-written in the form the view-binding generator gives.
 */
public final class FragmentPodcastBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * Field names differ from the ids: header comes from R.id.podcast_app_bar, progress from
     * R.id.podcast_list_progress and stateView from R.id.podcast_list_retry_error_view.
     */
    public final AppBarLayout header;
    public final MaterialToolbar toolbar;
    public final CircularProgressIndicator progress;
    public final ErrorView stateView;
    public final RecyclerView recyclerView;

    public FragmentPodcastBinding(ConstraintLayout rootView, AppBarLayout header, MaterialToolbar toolbar, CircularProgressIndicator progress, ErrorView stateView, RecyclerView recyclerView) {
        this.root = rootView;
        this.header = header;
        this.toolbar = toolbar;
        this.progress = progress;
        this.stateView = stateView;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Null parent: the root's layout_ attributes are not applied as layout params.
     */
    public static FragmentPodcastBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPodcastBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the inflated root rather than parent,
        // which the ConstraintLayout cast in bind needs; addView below attaches when asked, and
        // then parent must not be null.
        View view = inflater.inflate(R.layout.fragment_podcast, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    // Looks up each child view in turn; the id of the first missing one is reported.
    public static FragmentPodcastBinding bind(View view) {
        // Worked case: app bar, toolbar and progress are found but the retry error view is
        // missing. id is left at R.id.podcast_list_retry_error_view, the recycler view is never
        // searched, and the exception names that id.
        int id = R.id.podcast_app_bar;
        AppBarLayout header = ViewFinder.findChildView(view, id);
        if (header != null) {
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewFinder.findChildView(view, id);
            if (toolbar != null) {
                id = R.id.podcast_list_progress;
                CircularProgressIndicator progress = ViewFinder.findChildView(view, id);
                if (progress != null) {
                    id = R.id.podcast_list_retry_error_view;
                    ErrorView stateView = ViewFinder.findChildView(view, id);
                    if (stateView != null) {
                        id = R.id.podcast_recycler_view;
                        RecyclerView recyclerView = ViewFinder.findChildView(view, id);
                        if (recyclerView != null) {
                            return new FragmentPodcastBinding((ConstraintLayout) view, header, toolbar, progress, stateView, recyclerView);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
