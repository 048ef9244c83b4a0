/*
 * Binds premium_label, a layout made of a single TextView that is both root and label. bind checks
 * for null and stores that one view twice. inflate creates the label, optionally attaches it, and
 * calls bind.
 */
package databinding;

import app.extensions.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout premium_label: the premium label of a teaser; the label is the layout's root.
 */
public final class PremiumLabelBinding
implements ViewBinding {
    public final TextView rootView;
    /**
     * Refers to the same TextView as rootView.
     */
    public final TextView premiumLabel;

    public PremiumLabelBinding(TextView rootView, TextView premiumLabel) {
        this.rootView = rootView;
        this.premiumLabel = premiumLabel;
    }

    public static PremiumLabelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the label itself, with layout params from the parent when one
        // is given.
        View root = inflater.inflate(R.layout.premium_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PremiumLabelBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // The same view is cast twice. Any root that is not a TextView throws ClassCastException.
        return new PremiumLabelBinding((TextView) view, (TextView) view);
    }

    @Override
    public final TextView getRoot() {
        return this.rootView;
    }
}
