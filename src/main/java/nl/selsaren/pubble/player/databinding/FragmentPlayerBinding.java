/*
 * Gives typed access to the full player screen: toolbar, cover image, two track texts, a Slider
 * for position, progress and duration texts, and previous, play/pause and next buttons. inflate
 * creates the tree from fragment_player and passes the root to bind. bind searches the ten ids in
 * order and builds the binding only when all ten are found. The first missing id stops the search
 * and is named in a NullPointerException.
 */
package nl.selsaren.pubble.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import app.extensions.ViewFinder;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.slider.Slider;
import nl.selsaren.pubble.player.R;

/**
 * Binding for fragment_player.xml; hand-written in the form the view-binding generator gives.
 */
public final class FragmentPlayerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialToolbar toolbar;
    /**
     * Filled from R.id.cover_image; title and subtitle likewise come from R.id.track_name and
     * R.id.track_list_name.
     */
    public final ImageView albumArt;
    public final TextView title;
    public final TextView subtitle;
    /**
     * A Material Slider bound to R.id.playback_progress; progress and duration are plain TextViews
     * from the ids of the same names.
     */
    public final Slider playbackProgress;
    public final TextView progress;
    public final TextView duration;
    public final ImageButton previous;
    public final ImageButton playPause;
    public final ImageButton next;

    public FragmentPlayerBinding(ConstraintLayout rootView, MaterialToolbar toolbar, ImageView albumArt, TextView title, TextView subtitle, Slider playbackProgress, TextView progress, TextView duration, ImageButton previous, ImageButton playPause, ImageButton next) {
        this.root = rootView;
        this.toolbar = toolbar;
        this.albumArt = albumArt;
        this.title = title;
        this.subtitle = subtitle;
        this.playbackProgress = playbackProgress;
        this.progress = progress;
        this.duration = duration;
        this.previous = previous;
        this.playPause = playPause;
        this.next = next;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Null parent means the root's layout_ attributes are not made into layout params.
     */
    public static FragmentPlayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the inflated root, not parent; bind needs
        // that root to cast it to ConstraintLayout.
        View view = inflater.inflate(R.layout.fragment_player, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, since addView is called on it.
            parent.addView(view);
        }
        return bind(view);
    }

    // Looks up each child view in turn; the id of the first missing one is reported.
    public static FragmentPlayerBinding bind(View view) {
        // id is overwritten just before each search so that, when a check fails, it holds the id
        // that returned null. Worked case: everything through duration is found but previous is
        // missing. The exception names previous, and play_pause and next are never searched.
        int id = R.id.toolbar;
        MaterialToolbar toolbar = ViewFinder.findChildView(view, id);
        if (toolbar != null) {
            id = R.id.cover_image;
            ImageView albumArt = ViewFinder.findChildView(view, id);
            if (albumArt != null) {
                id = R.id.track_name;
                TextView title = ViewFinder.findChildView(view, id);
                if (title != null) {
                    id = R.id.track_list_name;
                    TextView subtitle = ViewFinder.findChildView(view, id);
                    if (subtitle != null) {
                        id = R.id.playback_progress;
                        Slider playbackProgress = ViewFinder.findChildView(view, id);
                        if (playbackProgress != null) {
                            id = R.id.progress;
                            TextView progress = ViewFinder.findChildView(view, id);
                            if (progress != null) {
                                id = R.id.duration;
                                TextView duration = ViewFinder.findChildView(view, id);
                                if (duration != null) {
                                    id = R.id.previous;
                                    ImageButton previous = ViewFinder.findChildView(view, id);
                                    if (previous != null) {
                                        id = R.id.play_pause;
                                        ImageButton playPause = ViewFinder.findChildView(view, id);
                                        if (playPause != null) {
                                            id = R.id.next;
                                            ImageButton next = ViewFinder.findChildView(view, id);
                                            if (next != null) {
                                                return new FragmentPlayerBinding((ConstraintLayout) view, toolbar, albumArt, title, subtitle, playbackProgress, progress, duration, previous, playPause, next);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first null; getResourceName turns id into its package:type/entry name for
        // the message, and throws Resources.NotFoundException itself if the resources cannot name
        // it.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
