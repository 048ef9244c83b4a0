/*
 * Turns an inflated article_teaser_meta row into one object with direct references to its
 * subtitle, its breaking label and a nested binding for the included premium label. inflate
 * creates the layout, attaches it by hand if asked, and hands the new root to bind. A root that is
 * already inflated can go straight to bind. Either way the object is built only after every child
 * has been found. Otherwise bind throws before anything is returned.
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
 * Binding for layout article_teaser_meta: the meta row of a teaser: its subtitle with the premium and breaking labels.
 */
public final class ArticleTeaserMetaBinding
implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView teaserSubtitle;
    /**
     * Comes from PremiumLabelBinding.bind on the included view, so it wraps that same view rather
     * than a copy.
     */
    public final PremiumLabelBinding includePremiumLabel;
    public final TextView breakingLabel;

    public ArticleTeaserMetaBinding(LinearLayout rootView, TextView teaserSubtitle, PremiumLabelBinding includePremiumLabel, TextView breakingLabel) {
        this.rootView = rootView;
        this.teaserSubtitle = teaserSubtitle;
        this.includePremiumLabel = includePremiumLabel;
        this.breakingLabel = breakingLabel;
    }

    public static ArticleTeaserMetaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false, so the root gets layout params from the
        // parent while inflate still returns the row's own root. Attaching is done separately
        // below. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.article_teaser_meta, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Looks up each child view in turn; the id of the first missing one is reported.
    public static ArticleTeaserMetaBinding bind(View view) {
        int id = R.id.teaser_subtitle;
        TextView teaserSubtitle = (TextView) ViewFinder.findChildViewById(view, id);
        if (teaserSubtitle != null) {
            id = R.id.include_premium_label;
            View includePremiumLabelView = ViewFinder.findChildViewById(view, id);
            if (includePremiumLabelView != null) {
                PremiumLabelBinding includePremiumLabel = PremiumLabelBinding.bind(includePremiumLabelView);
                id = R.id.breaking_label;
                TextView breakingLabel = (TextView) ViewFinder.findChildViewById(view, id);
                if (breakingLabel != null) {
                    return new ArticleTeaserMetaBinding((LinearLayout) view, teaserSubtitle, includePremiumLabel, breakingLabel);
                }
            }
        }
        // Reached when any lookup returned null. id still holds the id of the step that failed,
        // for example breaking_label if the subtitle and premium label were both found.
        // getResourceName turns that id into its full resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final LinearLayout getRoot() {
        return this.rootView;
    }
}
