/*
 * Binds the teaser_image layout: inflate creates the views and hands the root to bind, which looks
 * up the image card, the cover image, the selection mark and the date text in that order and
 * builds the binding once all four exist. The root, cast to ConstraintLayout, is stored in two
 * fields.
 */
package app.databinding;

import app.extensions.ViewFinder;
import app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout teaser_image: a newspaper issue in the stand, its cover image with the selection mark and the date below it.
 */
public final class TeaserImageBinding
implements ViewBinding {
    public final ConstraintLayout rootView;
    // The teaser's root under the name the progress card is bound on.
    public final ConstraintLayout container;
    public final MaterialCardView imageCard;
    public final ImageView image;
    public final ImageView selectedIndicator;
    public final TextView textView;

    public TeaserImageBinding(ConstraintLayout rootView, MaterialCardView imageCard, ImageView image, ImageView selectedIndicator, TextView textView) {
        this.rootView = rootView;
        // container is set to the same object as rootView; no separate view is looked up for it,
        // so anything done through either field acts on the root.
        this.container = rootView;
        this.imageCard = imageCard;
        this.image = image;
        this.selectedIndicator = selectedIndicator;
        this.textView = textView;
    }

    public static TeaserImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params during inflation; the view is added to it only
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.teaser_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Looks up each child view in turn; the id of the first missing one is reported.
    public static TeaserImageBinding bind(View view) {
        // The four lookups are nested, so the first missing child stops the rest and id still
        // names it; for example a missing selected_indicator leaves text_view unsearched, and the
        // message ends in selected_indicator's resource name.
        int id = R.id.image_card;
        MaterialCardView imageCard = (MaterialCardView) ViewFinder.findChildViewById(view, id);
        if (imageCard != null) {
            id = R.id.image;
            ImageView image = (ImageView) ViewFinder.findChildViewById(view, id);
            if (image != null) {
                id = R.id.selected_indicator;
                ImageView selectedIndicator = (ImageView) ViewFinder.findChildViewById(view, id);
                if (selectedIndicator != null) {
                    id = R.id.text_view;
                    TextView textView = (TextView) ViewFinder.findChildViewById(view, id);
                    if (textView != null) {
                        return new TeaserImageBinding((ConstraintLayout) view, imageCard, image, selectedIndicator, textView);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }
}
