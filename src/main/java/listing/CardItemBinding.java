/*
 * Holds typed references to the views of the card_item layout: a ConstraintLayout root with two
 * text views, an image view and a material card. inflate builds the view tree and hands it to
 * bind. bind looks up each required child and throws a NullPointerException naming the missing id,
 * never returning a partial binding.
 */
package listing;

import app.R;
import app.extensions.ViewFinder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class CardItemBinding
implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView imageView;
    public final MaterialCardView cardView;

    public CardItemBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, ImageView imageView, MaterialCardView materialCardView) {
        this.root = constraintLayout;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.imageView = imageView;
        this.cardView = materialCardView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static CardItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added by hand, so the inflated layout, not parent, is
        // what gets bound. With attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.card_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Looks up each child view in turn; the id of the first missing one is reported.
    public static CardItemBinding bind(View view) {
        int id = R.id.title_view;
        TextView titleView = (TextView) ViewFinder.findChildViewById(view, id);
        if (titleView != null) {
            id = R.id.subtitle_view;
            TextView subtitleView = (TextView) ViewFinder.findChildViewById(view, id);
            if (subtitleView != null) {
                // id is updated before each lookup, so a missing image view leaves id at
                // R.id.image_view when the error is built.
                id = R.id.image_view;
                ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, id);
                if (imageView != null) {
                    id = R.id.card_view;
                    MaterialCardView cardView = (MaterialCardView) ViewFinder.findChildViewById(view, id);
                    if (cardView != null) {
                        // The root itself is cast to ConstraintLayout, so a root of any other type
                        // throws ClassCastException even when all children exist.
                        return new CardItemBinding((ConstraintLayout) view, titleView, subtitleView, imageView, cardView);
                    }
                }
            }
        }
        // getResourceName turns the failing numeric id into its full resource name for the
        // message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
