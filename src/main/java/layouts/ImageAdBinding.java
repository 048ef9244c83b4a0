/*
 * Binds the section picker row, whose root view is also its label: inflate builds the view and
 * passes it to bind, which wraps that one TextView as both fields.
 */
package layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout/section_selection_item: one row of the section picker.
 */
public final class ImageAdBinding
implements ViewBinding {
    public final TextView root;
    public final TextView label;

    public ImageAdBinding(TextView textView, TextView label) {
        this.root = textView;
        this.label = label;
    }

    public static ImageAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and adding afterwards returns the row itself rather than the
        // parent; parent must not be null when attachToParent is true.
        View view = inflater.inflate(R.layout.section_selection_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ImageAdBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        TextView textView = (TextView) view;
        return new ImageAdBinding(textView, textView);
    }

    @Override
    public final TextView getRoot() {
        return this.root;
    }
}
