/*
 * Holds the already found views of the podcast episode screen and does no lookup of its own, so
 * the caller must pass views that exist. Three of the six views are kept under two field names
 * each, and both names point to the same object. A change made through one name is seen through
 * the other.
 */
package episode;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import nl.selsaren.pubble.core_ui.error.ErrorView;

/**
 * Binding for fragment_podcast_episode.xml, made by app.podcast.ui.EpisodeViewBinder; hand-written in
 * the form the view-binding generator gives. The episode screen reads the error view as buttons,
 * the header as background.
 */
public final class PodcastEpisodeBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final CircularProgressIndicator contentLoader;
    public final ErrorView errorView;
    /**
     * Same object as errorView, so hiding or showing one hides or shows the other.
     */
    public final ErrorView buttons;
    public final View headerBackground;
    /**
     * Same object as headerBackground.
     */
    public final View background;
    public final RecyclerView podcastEpisodesRecyclerView;
    /**
     * Same object as podcastEpisodesRecyclerView, so setting an adapter on either name sets it on
     * both.
     */
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;

    public PodcastEpisodeBinding(ConstraintLayout rootView, CircularProgressIndicator contentLoader, ErrorView errorView, View headerBackground, RecyclerView recyclerView, MaterialToolbar toolbar) {
        this.root = rootView;
        this.contentLoader = contentLoader;
        this.errorView = errorView;
        this.buttons = errorView;
        this.headerBackground = headerBackground;
        this.background = headerBackground;
        this.podcastEpisodesRecyclerView = recyclerView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        // This is the ConstraintLayout that came in as rootView, the outermost view of the screen.
        return this.root;
    }
}
