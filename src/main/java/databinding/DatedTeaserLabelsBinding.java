/*
 * Binds the dated_teaser_labels row. The row holds two included single-view layouts, the premium
 * label and the premium icon, with a breaking label text view between them. bind finds each piece
 * in order: premium label include, breaking label, premium icon include. It wraps the includes in
 * their own bindings as it goes. The object exists only if all three were found. inflate creates
 * the row and then goes through the same bind.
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
 * Binding for layout dated_teaser_labels: the label row of a dated teaser: its premium and breaking labels and the premium icon.
 */
public final class DatedTeaserLabelsBinding
implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * Wraps the included view itself. PremiumLabelBinding.bind needs that view to be a TextView.
     */
    public final PremiumLabelBinding includePremiumLabel;
    public final TextView breakingLabel;
    /**
     * Wraps the included view itself, which PremiumIconBinding.bind casts to ImageView.
     */
    public final PremiumIconBinding includePremiumIcon;

    public DatedTeaserLabelsBinding(LinearLayout rootView, PremiumLabelBinding includePremiumLabel, TextView breakingLabel, PremiumIconBinding includePremiumIcon) {
        this.rootView = rootView;
        this.includePremiumLabel = includePremiumLabel;
        this.breakingLabel = breakingLabel;
        this.includePremiumIcon = includePremiumIcon;
    }

    public static DatedTeaserLabelsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives correct layout params and returns
        // the row's own root. Attaching is a separate, optional step.
        View root = inflater.inflate(R.layout.dated_teaser_labels, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Looks up each child view in turn; the id of the first missing one is reported.
    public static DatedTeaserLabelsBinding bind(View view) {
        // id names the current target at every step, so a failed lookup can be reported by name.
        int id = R.id.include_premium_label;
        View includePremiumLabelView = ViewFinder.findChildViewById(view, id);
        if (includePremiumLabelView != null) {
            // The premium label is bound before the breaking label is even searched. A wrong view
            // type there shows up as a ClassCastException first.
            PremiumLabelBinding includePremiumLabel = PremiumLabelBinding.bind(includePremiumLabelView);
            id = R.id.breaking_label;
            TextView breakingLabel = (TextView) ViewFinder.findChildViewById(view, id);
            if (breakingLabel != null) {
                id = R.id.include_premium_icon;
                View includePremiumIconView = ViewFinder.findChildViewById(view, id);
                if (includePremiumIconView != null) {
                    PremiumIconBinding includePremiumIcon = PremiumIconBinding.bind(includePremiumIconView);
                    // The row root is cast to LinearLayout. Any other root type fails here.
                    return new DatedTeaserLabelsBinding((LinearLayout) view, includePremiumLabel, breakingLabel, includePremiumIcon);
                }
            }
        }
        // Example: with the premium label and breaking label present but include_premium_icon
        // absent, the message names include_premium_icon.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final LinearLayout getRoot() {
        return this.rootView;
    }
}
