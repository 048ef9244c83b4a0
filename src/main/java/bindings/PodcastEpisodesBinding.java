/*
 * Wraps an episode row whose layout is just a RecyclerView; inflate builds it, bind wraps the
 * view, and rootView and recyclerView end up as the same list.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout item_podcast_episodes: a horizontal row of podcast episodes. The root is the
 * list itself.
 */
public final class PodcastEpisodesBinding
implements ViewBinding {
    public final RecyclerView rootView;
    public final RecyclerView recyclerView;

    public PodcastEpisodesBinding(RecyclerView rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    public static PodcastEpisodesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind receives the list itself; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_podcast_episodes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PodcastEpisodesBinding bind(View view) {
        // Only null is rejected; a root that is not a RecyclerView fails at the cast.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        RecyclerView recyclerView = (RecyclerView) view;
        return new PodcastEpisodesBinding(recyclerView, recyclerView);
    }

    @Override
    public final RecyclerView getRoot() {
        return this.rootView;
    }
}
