/*
 * Gives typed access to an episode card showing how far it has been played. inflate builds
 * item_podcast_episode and passes it to bind, which finds eight children by id and throws naming
 * the first one missing; the root must be a CardView.
 */
package data;

import app.extensions.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout item_podcast_episode: an episode card with its playback progress.
 */
public final class PodcastProgressBinding
implements ViewBinding {
    public final CardView rootView;
    /**
     * Filled from the view with id additional_info.
     */
    public final TextView alreadyListened;
    public final TextView podcastTitle;
    public final ImageView image;
    /**
     * Cast to ImageView here, whereas the teaser row's play_button is a MaterialButton; each
     * binding casts for its own layout.
     */
    public final ImageView playButton;
    /**
     * Filled from playback_position; a LinearProgressIndicator from the Material components
     * library.
     */
    public final LinearProgressIndicator progressIndicator;
    /**
     * Filled from the view with id remaining_time.
     */
    public final TextView timeLeft;
    /**
     * Filled from the view with id subtitle.
     */
    public final TextView date;
    public final TextView title;

    public PodcastProgressBinding(CardView rootView, TextView alreadyListened, TextView podcastTitle, ImageView image, ImageView playButton, LinearProgressIndicator progressIndicator, TextView timeLeft, TextView date, TextView title) {
        this.rootView = rootView;
        this.alreadyListened = alreadyListened;
        this.podcastTitle = podcastTitle;
        this.image = image;
        this.playButton = playButton;
        this.progressIndicator = progressIndicator;
        this.timeLeft = timeLeft;
        this.date = date;
        this.title = title;
    }

    public static PodcastProgressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent, when given, is used only for layout params during inflation; the root is added
        // to it only if attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_podcast_episode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Looks up each child view in turn; the id of the first missing one is reported.
    public static PodcastProgressBinding bind(View view) {
        // Eight nested checks run in field order from additional_info to title; for a card whose
        // playback_position is missing, image and play_button pass and the message names
        // playback_position.
        int id = R.id.additional_info;
        TextView alreadyListened = (TextView) ViewFinder.findChildViewById(view, id);
        if (alreadyListened != null) {
            id = R.id.episode_podcast_title;
            TextView podcastTitle = (TextView) ViewFinder.findChildViewById(view, id);
            if (podcastTitle != null) {
                id = R.id.image;
                ImageView image = (ImageView) ViewFinder.findChildViewById(view, id);
                if (image != null) {
                    id = R.id.play_button;
                    ImageView playButton = (ImageView) ViewFinder.findChildViewById(view, id);
                    if (playButton != null) {
                        id = R.id.playback_position;
                        LinearProgressIndicator progressIndicator = (LinearProgressIndicator) ViewFinder.findChildViewById(view, id);
                        if (progressIndicator != null) {
                            id = R.id.remaining_time;
                            TextView timeLeft = (TextView) ViewFinder.findChildViewById(view, id);
                            if (timeLeft != null) {
                                id = R.id.subtitle;
                                TextView date = (TextView) ViewFinder.findChildViewById(view, id);
                                if (date != null) {
                                    id = R.id.title;
                                    TextView title = (TextView) ViewFinder.findChildViewById(view, id);
                                    if (title != null) {
                                        return new PodcastProgressBinding((CardView) view, alreadyListened, podcastTitle, image, playButton, progressIndicator, timeLeft, date, title);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown as NullPointerException with the resource name, for example ending in
        // ':id/remaining_time' when that view is the first one missing.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final CardView getRoot() {
        return this.rootView;
    }
}
