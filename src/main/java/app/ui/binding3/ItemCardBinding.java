/*
 * Binds the views of a card layout into one object. inflate loads the layout and optionally
 * attaches it. bind then walks the hierarchy with ViewFinder.findChildView for six required
 * children and passes them, with the root, to the constructor. A missing child makes bind throw
 * rather than return a partial binding.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import app.extensions.ViewFinder;
import nl.selsaren.pubble.onboarding.R;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemCardBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView imageViewCard;
    @NonNull
    public final Button btnFavoriteCard;
    @NonNull
    public final TextView tvTitleCard;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final Button actionButton;

    public ItemCardBinding(@NonNull LinearLayout rootView,
                           @NonNull ImageView imageViewCard,
                           @NonNull Button btnFavoriteCard,
                           @NonNull TextView tvTitleCard,
                           @NonNull ImageView imageView,
                           @NonNull TextView titleView,
                           @NonNull Button actionButton) {
        this.rootView = rootView;
        this.imageViewCard = imageViewCard;
        this.btnFavoriteCard = btnFavoriteCard;
        this.tvTitleCard = tvTitleCard;
        this.imageView = imageView;
        this.titleView = titleView;
        this.actionButton = actionButton;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ItemCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached and only then added by hand, so LayoutInflater
        // still applies the parent's layout params while attachment is decided here. Parent must
        // be non-null when attachToParent is true, or addView throws.
        View view = inflater.inflate(R.layout.slide_publication_selector, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // bind is the only place the child views are resolved, so inflate and direct callers share
        // the same missing-view check.
        return bind(view);
    }

    // Looks up each child view in turn; the id of the first missing one is reported.
    public static ItemCardBinding bind(View view) {
        int id = R.id.image_view_card;
        ImageView imageViewCard = ViewFinder.findChildView(view, id);
        if (imageViewCard != null) {
            id = R.id.btn_favorite_card;
            Button btnFavoriteCard = ViewFinder.findChildView(view, id);
            if (btnFavoriteCard != null) {
                id = R.id.tv_title_card;
                TextView tvTitleCard = ViewFinder.findChildView(view, id);
                if (tvTitleCard != null) {
                    id = R.id.image_view;
                    ImageView imageView = ViewFinder.findChildView(view, id);
                    if (imageView != null) {
                        id = R.id.title_view;
                        TextView titleView = ViewFinder.findChildView(view, id);
                        if (titleView != null) {
                            id = R.id.action_button;
                            Button actionButton = ViewFinder.findChildView(view, id);
                            if (actionButton != null) {
                                // The root is cast to LinearLayout, so binding a layout whose root
                                // is another view type throws ClassCastException even when every
                                // child is found.
                                return new ItemCardBinding((LinearLayout) view, imageViewCard, btnFavoriteCard, tvTitleCard, imageView, titleView, actionButton);
                            }
                        }
                    }
                }
            }
        }
        // For example, if image_view_card and btn_favorite_card resolve but tv_title_card does
        // not, id was last set to R.id.tv_title_card. getResourceName turns that id into the full
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
