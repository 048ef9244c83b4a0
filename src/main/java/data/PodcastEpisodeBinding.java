/*
 * Gives typed access to an episode teaser row. inflate builds item_podcast_episode_teaser and
 * passes it to bind, which finds six children by id, starting with duration, and throws naming the
 * first one missing; the root must be a ConstraintLayout.
 */
package data;

import app.extensions.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout item_podcast_episode_teaser: the details of a podcast episode: its image, date, title, podcast, description and play button.
 */
public final class PodcastEpisodeBinding
implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * Filled from the view with id duration.
     */
    public final TextView date;
    public final TextView description;
    public final ImageView image;
    /**
     * The play button, a MaterialButton; the cast in bind fails if play_button is another widget
     * type.
     */
    public final MaterialButton button;
    public final TextView podcastTitle;
    /**
     * Filled from the view with id podcast_note.
     */
    public final TextView title;

    public PodcastEpisodeBinding(ConstraintLayout rootView, TextView date, TextView description, ImageView image, MaterialButton button, TextView podcastTitle, TextView title) {
        this.rootView = rootView;
        this.date = date;
        this.description = description;
        this.image = image;
        this.button = button;
        this.podcastTitle = podcastTitle;
        this.title = title;
    }

    public static PodcastEpisodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so inflate can return this row's root; when attachToParent is true
        // it is added to parent afterwards, so parent must then be non-null.
        View root = inflater.inflate(R.layout.item_podcast_episode_teaser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Looks up each child view in turn; the id of the first missing one is reported.
    public static PodcastEpisodeBinding bind(View view) {
        // Order of checks: duration, description, image, play_button, podcast_title, podcast_note;
        // if podcast_title and podcast_note are both missing, the message names podcast_title.
        int id = R.id.duration;
        TextView date = (TextView) ViewFinder.findChildViewById(view, id);
        if (date != null) {
            id = R.id.description;
            TextView description = (TextView) ViewFinder.findChildViewById(view, id);
            if (description != null) {
                id = R.id.image;
                ImageView image = (ImageView) ViewFinder.findChildViewById(view, id);
                if (image != null) {
                    id = R.id.play_button;
                    MaterialButton button = (MaterialButton) ViewFinder.findChildViewById(view, id);
                    if (button != null) {
                        id = R.id.podcast_title;
                        TextView podcastTitle = (TextView) ViewFinder.findChildViewById(view, id);
                        if (podcastTitle != null) {
                            id = R.id.podcast_note;
                            TextView title = (TextView) ViewFinder.findChildViewById(view, id);
                            if (title != null) {
                                return new PodcastEpisodeBinding((ConstraintLayout) view, date, description, image, button, podcastTitle, title);
                            }
                        }
                    }
                }
            }
        }
        // id holds the last id looked up, which is the missing one, since each successful lookup
        // moves id on to the next.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }
}
