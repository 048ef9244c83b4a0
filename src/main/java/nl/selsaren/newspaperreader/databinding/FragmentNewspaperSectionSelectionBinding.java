/*
 * Binds the section-selection layout. inflate creates it from its layout resource and optionally
 * adds it to a parent, then bind finds the issue date text and the sections list under its
 * LinearLayout root. bind throws if either view is missing.
 */
package nl.selsaren.newspaperreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.extensions.ViewFinder;
import nl.selsaren.newspaperreader.R;

/**
 * View binding of layout/fragment_newspaper_section_selection.
 */
public final class FragmentNewspaperSectionSelectionBinding
implements ViewBinding {
    public final LinearLayout root;
    public final TextView issueDateText;
    public final RecyclerView sectionsRecyclerView;

    public FragmentNewspaperSectionSelectionBinding(LinearLayout linearLayout, TextView issueDateText, RecyclerView sectionsRecyclerView) {
        this.root = linearLayout;
        this.issueDateText = issueDateText;
        this.sectionsRecyclerView = sectionsRecyclerView;
    }

    public static FragmentNewspaperSectionSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the call returns the new layout itself rather than
        // the parent; it is then added by hand when asked, which needs a non-null parent.
        View view = inflater.inflate(R.layout.fragment_newspaper_section_selection, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentNewspaperSectionSelectionBinding bind(View view) {
        // id is reassigned before each lookup, so the exception names the first view not found.
        int id = R.id.issue_date_text;
        TextView issueDateText = (TextView) ViewFinder.findChildView(view, id);
        if (issueDateText != null) {
            id = R.id.sections_recycler_view;
            RecyclerView sectionsRecyclerView = (RecyclerView) ViewFinder.findChildView(view, id);
            if (sectionsRecyclerView != null) {
                // The root must be a LinearLayout; another type throws ClassCastException.
                return new FragmentNewspaperSectionSelectionBinding((LinearLayout) view, issueDateText, sectionsRecyclerView);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final LinearLayout getRoot() {
        return this.root;
    }
}
