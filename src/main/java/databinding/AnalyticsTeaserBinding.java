/*
 * Gives typed access to a teaser's image, title, subtitle and labels. inflate builds
 * analytics_teaser and passes it to bind, which finds the children by id and binds the included
 * labels through TeaserLabelsBinding, throwing naming the first missing id.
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
 * Binding for layout analytics_teaser: a teaser with its image, title, subtitle and labels.
 */
public final class AnalyticsTeaserBinding
implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView teaserImage;
    public final TextView teaserTitle;
    public final TextView teaserSubtitle;
    /**
     * Binding of the included labels view, so its own views are reached through it.
     */
    public final TeaserLabelsBinding includeLabels;

    public AnalyticsTeaserBinding(LinearLayout rootView, ImageView teaserImage, TextView teaserTitle, TextView teaserSubtitle, TeaserLabelsBinding includeLabels) {
        this.rootView = rootView;
        this.teaserImage = teaserImage;
        this.teaserTitle = teaserTitle;
        this.teaserSubtitle = teaserSubtitle;
        this.includeLabels = includeLabels;
    }

    public static AnalyticsTeaserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only provides layout params during inflation; with attachToParent true the root
        // is added to it afterwards, so parent must then be non-null.
        View root = inflater.inflate(R.layout.analytics_teaser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Looks up each child view in turn; the id of the first missing one is reported.
    public static AnalyticsTeaserBinding bind(View view) {
        // Checks run teaser_image, teaser_title, teaser_subtitle, include_labels; the first null
        // stops them, and its id is reported below.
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
                        // Bound only after the other three are found, just before the binding is
                        // built.
                        TeaserLabelsBinding includeLabels = TeaserLabelsBinding.bind(includeLabelsView);
                        return new AnalyticsTeaserBinding((LinearLayout) view, teaserImage, teaserTitle, teaserSubtitle, includeLabels);
                    }
                }
            }
        }
        // For a teaser without a subtitle view, id is teaser_subtitle here and the message ends in
        // ':id/teaser_subtitle'.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final LinearLayout getRoot() {
        return this.rootView;
    }
}
