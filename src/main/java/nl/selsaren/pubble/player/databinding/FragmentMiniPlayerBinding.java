/*
 * Gives typed access to the mini player bar's image, title and subtitle texts, open-player view
 * and two image buttons. inflate creates the tree from fragment_mini_player and passes its root to
 * bind. bind searches the six ids in order and builds the binding only when all are found;
 * otherwise it throws a NullPointerException naming the first missing id.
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
import nl.selsaren.pubble.player.R;

/**
 * Binding for fragment_mini_player.xml; hand-written in the form the view-binding generator gives.
 */
public final class FragmentMiniPlayerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView image;
    public final TextView title;
    public final TextView subtitle;
    /**
     * Typed only as View, so callers get only View methods from it, such as click listeners.
     */
    public final View openPlayer;
    public final ImageButton playPause;
    public final ImageButton dismiss;

    public FragmentMiniPlayerBinding(ConstraintLayout rootView, ImageView image, TextView title, TextView subtitle, View openPlayer, ImageButton playPause, ImageButton dismiss) {
        this.root = rootView;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
        this.openPlayer = openPlayer;
        this.playPause = playPause;
        this.dismiss = dismiss;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * With no parent, the root's layout_ attributes are not applied as layout params.
     */
    public static FragmentMiniPlayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMiniPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the inflated root rather than parent;
        // the cast in bind depends on that.
        View view = inflater.inflate(R.layout.fragment_mini_player, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    // Looks up each child view in turn; the id of the first missing one is reported.
    public static FragmentMiniPlayerBinding bind(View view) {
        // Worked case: image, title and subtitle are found but open_player is missing. id is left
        // at R.id.open_player, play_pause and dismiss are never searched, and the message names
        // open_player.
        int id = R.id.image;
        ImageView image = ViewFinder.findChildView(view, id);
        if (image != null) {
            id = R.id.title;
            TextView title = ViewFinder.findChildView(view, id);
            if (title != null) {
                id = R.id.subtitle;
                TextView subtitle = ViewFinder.findChildView(view, id);
                if (subtitle != null) {
                    id = R.id.open_player;
                    View openPlayer = ViewFinder.findChildView(view, id);
                    if (openPlayer != null) {
                        id = R.id.play_pause;
                        ImageButton playPause = ViewFinder.findChildView(view, id);
                        if (playPause != null) {
                            id = R.id.dismiss;
                            ImageButton dismiss = ViewFinder.findChildView(view, id);
                            if (dismiss != null) {
                                return new FragmentMiniPlayerBinding((ConstraintLayout) view, image, title, subtitle, openPlayer, playPause, dismiss);
                            }
                        }
                    }
                }
            }
        }
        // An id that the view's resources cannot name makes getResourceName throw
        // Resources.NotFoundException rather than the exception below.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
