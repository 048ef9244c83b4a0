/*
 * Gives typed access to the teaser_labels layout: a LinearLayout root with a nested premium label
 * and a breaking-label TextView. inflate builds the tree and passes it to bind, which checks the
 * children in order and wraps the nested label in a PremiumLabelBinding.
 */
package databinding;

import app.extensions.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout teaser_labels: the label row of a teaser: its premium and breaking labels.
 */
public final class TeaserLabelsBinding
implements ViewBinding {
    public final LinearLayout rootView;
    public final PremiumLabelBinding includePremiumLabel;
    public final TextView breakingLabel;

    public TeaserLabelsBinding(LinearLayout rootView, PremiumLabelBinding includePremiumLabel, TextView breakingLabel) {
        this.rootView = rootView;
        this.includePremiumLabel = includePremiumLabel;
        this.breakingLabel = breakingLabel;
    }

    public static TeaserLabelsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.teaser_labels, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Looks up each child view in turn; the id of the first missing one is reported.
    public static TeaserLabelsBinding bind(View view) {
        int id = R.id.include_premium_label;
        View includePremiumLabelView = ViewFinder.findChildViewById(view, id);
        if (includePremiumLabelView != null) {
            // Unlike the other bindings here, the nested binding is made before the next lookup,
            // so an exception from PremiumLabelBinding.bind propagates before breaking_label is
            // checked.
            PremiumLabelBinding includePremiumLabel = PremiumLabelBinding.bind(includePremiumLabelView);
            id = R.id.breaking_label;
            TextView breakingLabel = (TextView) ViewFinder.findChildViewById(view, id);
            if (breakingLabel != null) {
                return new TeaserLabelsBinding((LinearLayout) view, includePremiumLabel, breakingLabel);
            }
        }
        // With include_premium_label missing, id is still that id; with breaking_label missing, id
        // was moved on to it, so the message names the lookup that failed on both paths.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final LinearLayout getRoot() {
        return this.rootView;
    }
}
