/*
 * Binds the section_header layout: inflate creates the views and passes the root to bind, which
 * looks up the top divider, the title and the bottom divider in that order and builds the binding
 * only when all three are present.
 */
package app.databinding;

import app.extensions.ViewFinder;
import app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout section_header: the title row above a group of grid components, with its top and bottom dividers.
 */
public final class SectionHeaderBinding
implements ViewBinding {
    public final LinearLayout rootView;
    public final View componentSectionHeaderDividerTop;
    public final TextView title;
    public final View componentSectionHeaderDividerBottom;

    public SectionHeaderBinding(LinearLayout rootView, View componentSectionHeaderDividerTop, TextView title, View componentSectionHeaderDividerBottom) {
        this.rootView = rootView;
        this.componentSectionHeaderDividerTop = componentSectionHeaderDividerTop;
        this.title = title;
        this.componentSectionHeaderDividerBottom = componentSectionHeaderDividerBottom;
    }

    public static SectionHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params during inflation; the view is added to it just
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.section_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Looks up each child view in turn; the id of the first missing one is reported.
    public static SectionHeaderBinding bind(View view) {
        // Each lookup runs only after the previous one succeeded, so id holds the failing id when
        // control reaches the throw; for example a missing title leaves id at R.id.title, and the
        // bottom divider is never searched.
        int id = R.id.component_section_header_divider_top;
        View componentSectionHeaderDividerTop = (View) ViewFinder.findChildViewById(view, id);
        if (componentSectionHeaderDividerTop != null) {
            id = R.id.title;
            TextView title = (TextView) ViewFinder.findChildViewById(view, id);
            if (title != null) {
                id = R.id.component_section_header_divider_bottom;
                View componentSectionHeaderDividerBottom = (View) ViewFinder.findChildViewById(view, id);
                if (componentSectionHeaderDividerBottom != null) {
                    // The root is cast to LinearLayout, so a layout whose root is another type
                    // throws ClassCastException here rather than in the lookups.
                    return new SectionHeaderBinding((LinearLayout) view, componentSectionHeaderDividerTop, title, componentSectionHeaderDividerBottom);
                }
            }
        }
        // getResourceName returns the package:type/entry form of the id, which the message
        // appends.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final LinearLayout getRoot() {
        return this.rootView;
    }
}
