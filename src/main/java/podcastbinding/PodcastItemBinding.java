/*
 * Holds the podcast card's root, cover image, card and title views. inflate inflates the card
 * layout unattached, adds it to the parent when asked, and calls bind, which looks up the image,
 * card and title in that order and throws NullPointerException naming the first missing one.
 */
package podcastbinding;

import app.extensions.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the podcast card layout (item_podcast): the cover image in its card and the title.
 */
public final class PodcastItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView image;
    public final CardView card;
    public final TextView title;

    public PodcastItemBinding(ConstraintLayout constraintLayout, ImageView imageView, CardView cardView, TextView textView) {
        this.root = constraintLayout;
        this.image = imageView;
        this.card = cardView;
        this.title = textView;
    }

    public static PodcastItemBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached so bind gets its own root; attaching with a
        // null parent throws at addView.
        View view = layoutInflater.inflate(2131558656, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    // Looks up each child view in turn; the id of the first missing one is reported.
    public static PodcastItemBinding bind(View view) {
        // id starts as the image's id and is moved to each next view before its lookup, so on a
        // miss it names the view not found.
        int id = 2131362271;
        ImageView imageView = (ImageView) ViewFinder.findChildView(view, 2131362271);
        if (imageView != null) {
            id = 2131362273;
            CardView cardView = (CardView) ViewFinder.findChildView(view, 2131362273);
            if (cardView != null) {
                id = 2131362460;
                TextView textView = (TextView) ViewFinder.findChildView(view, 2131362460);
                if (textView != null) {
                    // The layout's root is a ConstraintLayout, or this cast throws.
                    return new PodcastItemBinding((ConstraintLayout) view, imageView, cardView, textView);
                }
            }
        }
        // getResourceName turns the numeric id back into its resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final ConstraintLayout getRoot() {
        return this.root;
    }
}
