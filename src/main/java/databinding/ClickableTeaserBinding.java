/*
 * Binds a clickable_teaser layout: an image, a title, a subtitle and two included sub-layouts that
 * get bindings of their own. inflate builds the layout against a parent and passes its root to
 * bind. bind then finds the children in a fixed order and delegates each include to its own bind.
 * A single missing child aborts the whole binding with an exception that names that child's id, so
 * a caller never holds a partly filled object.
 */
package databinding;

import app.extensions.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout clickable_teaser: a clickable teaser with its image, title, subtitle, labels and premium icon.
 */
public final class ClickableTeaserBinding
implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView teaserImage;
    public final TextView teaserTitle;
    public final TextView teaserSubtitle;
    /**
     * Nested binding over the include_labels view. Its own children are resolved inside
     * TeaserLabelsBinding.bind.
     */
    public final TeaserLabelsBinding includeLabels;
    public final PremiumIconBinding includePremiumIcon;

    public ClickableTeaserBinding(LinearLayout rootView, ImageView teaserImage, TextView teaserTitle, TextView teaserSubtitle, TeaserLabelsBinding includeLabels, PremiumIconBinding includePremiumIcon) {
        this.rootView = rootView;
        this.teaserImage = teaserImage;
        this.teaserTitle = teaserTitle;
        this.teaserSubtitle = teaserSubtitle;
        this.includeLabels = includeLabels;
        this.includePremiumIcon = includePremiumIcon;
    }

    public static ClickableTeaserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the teaser root itself, not the parent.
        // The parent is still used for layout params. The optional addView happens afterwards.
        View root = inflater.inflate(R.layout.clickable_teaser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Looks up each child view in turn; the id of the first missing one is reported.
    public static ClickableTeaserBinding bind(View view) {
        // id is reassigned before each lookup, so at any failure it names the view just searched
        // for.
        int id = R.id.teaser_image;
        ImageView teaserImage = (ImageView) ViewFinder.findChildViewById(view, id);
        if (teaserImage != null) {
            id = R.id.teaser_title;
            TextView teaserTitle = (TextView) ViewFinder.findChildViewById(view, id);
            if (teaserTitle != null) {
                id = R.id.teaser_subtitle;
                TextView teaserSubtitle = (TextView) ViewFinder.findChildViewById(view, id);
                if (teaserSubtitle != null) {
                    id = R.id.include_labels;
                    View includeLabelsView = ViewFinder.findChildViewById(view, id);
                    if (includeLabelsView != null) {
                        // The nested bind runs before the premium icon is looked up. A problem
                        // inside the labels layout therefore surfaces from TeaserLabelsBinding
                        // first, even if the icon is missing too.
                        TeaserLabelsBinding includeLabels = TeaserLabelsBinding.bind(includeLabelsView);
                        id = R.id.include_premium_icon;
                        View includePremiumIconView = ViewFinder.findChildViewById(view, id);
                        if (includePremiumIconView != null) {
                            PremiumIconBinding includePremiumIcon = PremiumIconBinding.bind(includePremiumIconView);
                            // The root is cast to LinearLayout. A root of another type throws
                            // ClassCastException instead of the missing-view error.
                            return new ClickableTeaserBinding((LinearLayout) view, teaserImage, teaserTitle, teaserSubtitle, includeLabels, includePremiumIcon);
                        }
                    }
                }
            }
        }
        // Example: if the image, title and subtitle are found but include_labels is not, id is
        // still R.id.include_labels. The message then carries that id's resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final LinearLayout getRoot() {
        return this.rootView;
    }
}
