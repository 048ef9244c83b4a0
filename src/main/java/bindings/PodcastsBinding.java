/*
 * Holds the podcasts row's list under its FrameLayout root: inflate builds the layout and bind
 * finds the list by the podcasts_list id, which is stored as recyclerView.
 */
package bindings;

import app.extensions.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout item_podcasts: a horizontal row of podcasts.
 */
public final class PodcastsBinding
implements ViewBinding {
    public final FrameLayout rootView;
    public final RecyclerView recyclerView;

    public PodcastsBinding(FrameLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    public static PodcastsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind always gets the row's own root; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_podcasts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Looks up each child view in turn; the id of the first missing one is reported.
    public static PodcastsBinding bind(View view) {
        int id = R.id.podcasts_list;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, id);
        if (recyclerView != null) {
            // The root must be a FrameLayout, or the cast throws.
            return new PodcastsBinding((FrameLayout) view, recyclerView);
        }
        // Reached only when no view with podcasts_list is found; the message carries that id's
        // full resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final FrameLayout getRoot() {
        return this.rootView;
    }
}
