/*
 * Exposes a feed section title whose layout is a single TextView: inflate builds it and bind wraps
 * the view, so rootView and label hold the same object.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout feed_section: the title of a section in the reader's text feed. The root is
 * the label itself.
 */
public final class FeedSectionBinding
implements ViewBinding {
    public final TextView rootView;
    public final TextView label;

    public FeedSectionBinding(TextView rootView, TextView label) {
        this.rootView = rootView;
        this.label = label;
    }

    public static FeedSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.feed_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FeedSectionBinding bind(View view) {
        // Only null is rejected here and no child lookup is done, so a root that is not a TextView
        // fails at the cast with ClassCastException instead.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        TextView textView = (TextView) view;
        return new FeedSectionBinding(textView, textView);
    }

    @Override
    public final TextView getRoot() {
        return this.rootView;
    }
}
