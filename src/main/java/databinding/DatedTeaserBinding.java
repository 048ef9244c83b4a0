/*
 * Binds a dated_teaser layout: time, title and subtitle text views, plus a nested
 * DatedTeaserLabelsBinding for the included label row. bind resolves these in document order and
 * builds the labels binding from the included view. That nested binding then resolves its own
 * premium label, breaking label and premium icon. inflate is a convenience that creates the layout
 * and forwards its root to bind. A missing view anywhere in the chain ends in an exception naming
 * its id.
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
 * Binding for layout dated_teaser: a text teaser with its time, title, subtitle and labels.
 */
public final class DatedTeaserBinding
implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView teaserTime;
    public final TextView teaserTitle;
    public final TextView teaserSubtitle;
    /**
     * Nested binding over include_labels. It exposes the premium label, breaking label and premium
     * icon for this teaser.
     */
    public final DatedTeaserLabelsBinding includeLabels;

    public DatedTeaserBinding(LinearLayout rootView, TextView teaserTime, TextView teaserTitle, TextView teaserSubtitle, DatedTeaserLabelsBinding includeLabels) {
        this.rootView = rootView;
        this.teaserTime = teaserTime;
        this.teaserTitle = teaserTitle;
        this.teaserSubtitle = teaserSubtitle;
        this.includeLabels = includeLabels;
    }

    public static DatedTeaserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns this teaser's root. When attachToParent is
        // true the root is added manually, and a null parent then fails.
        View root = inflater.inflate(R.layout.dated_teaser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Looks up each child view in turn; the id of the first missing one is reported.
    public static DatedTeaserBinding bind(View view) {
        // id is updated before every lookup, so it always names the view most recently searched
        // for.
        int id = R.id.teaser_time;
        TextView teaserTime = (TextView) ViewFinder.findChildViewById(view, id);
        if (teaserTime != null) {
            id = R.id.teaser_title;
            TextView teaserTitle = (TextView) ViewFinder.findChildViewById(view, id);
            if (teaserTitle != null) {
                id = R.id.teaser_subtitle;
                TextView teaserSubtitle = (TextView) ViewFinder.findChildViewById(view, id);
                if (teaserSubtitle != null) {
                    id = R.id.include_labels;
                    View includeLabelsView = ViewFinder.findChildViewById(view, id);
                    if (includeLabelsView != null) {
                        // DatedTeaserLabelsBinding.bind may throw on its own. In that case the
                        // message names the missing id inside the label row, not include_labels.
                        DatedTeaserLabelsBinding includeLabels = DatedTeaserLabelsBinding.bind(includeLabelsView);
                        // The root is cast to LinearLayout, so the layout's root has to be one.
                        return new DatedTeaserBinding((LinearLayout) view, teaserTime, teaserTitle, teaserSubtitle, includeLabels);
                    }
                }
            }
        }
        // Example: if teaser_time and teaser_title exist but teaser_subtitle does not, id is
        // R.id.teaser_subtitle here.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final LinearLayout getRoot() {
        return this.rootView;
    }
}
