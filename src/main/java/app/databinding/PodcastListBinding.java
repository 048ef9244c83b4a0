package app.databinding;

import app.extensions.ViewFinder;
import app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout podcast_list: a grid component showing a horizontal row of teasers or podcast episodes.
 */
public final class PodcastListBinding
implements ViewBinding {
    public final FrameLayout rootView;
    public final RecyclerView recycler;

    public PodcastListBinding(FrameLayout rootView, RecyclerView recycler) {
        this.rootView = rootView;
        this.recycler = recycler;
    }

    public static PodcastListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.podcast_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Looks up each child view in turn; the id of the first missing one is reported.
    public static PodcastListBinding bind(View view) {
        int id = R.id.recycler;
        RecyclerView recycler = (RecyclerView) ViewFinder.findChildViewById(view, id);
        if (recycler != null) {
            return new PodcastListBinding((FrameLayout) view, recycler);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final FrameLayout getRoot() {
        return this.rootView;
    }
}
