/*
 * Inflates the teaser layout or binds an already inflated one, and keeps the root and its four
 * named children as typed fields. inflate always inflates without attaching and, only when asked,
 * adds the root to the parent itself. It then passes the root to bind, which finds and casts each
 * child before building the binding.
 */
package app.databinding;

import app.extensions.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout/item_teaser: one web-advertisement teaser, its image card, title and date.
 */
public final class ItemTeaserBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * Holds the same ConstraintLayout as rootView, since bind passes the root for both.
     */
    public final ConstraintLayout teaserContainer;
    public final MaterialCardView teaserImageCard;
    public final ImageView teaserImage;
    public final TextView teaserTitle;
    public final TextView teaserSubtitle;

    public ItemTeaserBinding(ConstraintLayout rootView, ConstraintLayout teaserContainer, MaterialCardView teaserImageCard, ImageView teaserImage, TextView teaserTitle, TextView teaserSubtitle) {
        this.rootView = rootView;
        this.teaserContainer = teaserContainer;
        this.teaserImageCard = teaserImageCard;
        this.teaserImage = teaserImage;
        this.teaserTitle = teaserTitle;
        this.teaserSubtitle = teaserSubtitle;
    }

    public static ItemTeaserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the item's root rather than the parent, which is the
        // view bind needs.
        View root = inflater.inflate(R.layout.item_teaser, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }

    // Looks up each child view in turn; the id of the first missing one is reported.
    public static ItemTeaserBinding bind(View view) {
        // id always holds the id now being looked up, so after a miss it names the missing view.
        // For example, with the image card and image found but teaser_title absent, id is
        // teaser_title when the lookup chain falls through to the exception.
        int id = R.id.teaser_image_card;
        // A child that has this id but another view type fails here with a ClassCastException, not
        // the missing-view exception.
        MaterialCardView teaserImageCard = (MaterialCardView) ViewFinder.findChildView(view, id);
        if (teaserImageCard != null) {
            id = R.id.teaser_image;
            ImageView teaserImage = (ImageView) ViewFinder.findChildView(view, id);
            if (teaserImage != null) {
                id = R.id.teaser_title;
                TextView teaserTitle = (TextView) ViewFinder.findChildView(view, id);
                if (teaserTitle != null) {
                    id = R.id.teaser_subtitle;
                    TextView teaserSubtitle = (TextView) ViewFinder.findChildView(view, id);
                    if (teaserSubtitle != null) {
                        // The root is the teaser container itself.
                        ConstraintLayout root = (ConstraintLayout) view;
                        return new ItemTeaserBinding(root, root, teaserImageCard, teaserImage, teaserTitle, teaserSubtitle);
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name for the message; an id
        // unknown to these resources throws instead.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
