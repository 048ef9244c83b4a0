/*
 * Inflates the search screen's layout and holds typed references to its root and eight child
 * views. inflate builds the view tree and hands it to bind, which looks up each child by id and
 * builds the binding only when all eight are found. A missing child stops bind with an exception
 * that names that child's resource, so a layout missing a required view fails when the screen is
 * built.
 */
package Hd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.extensions.ViewFinder;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import nl.selsaren.pubble.search.R;

/**
 * Binding for search.xml; hand-written in the form the view-binding generator gives.
 */
public final class SearchBinding implements ViewBinding {
    /**
     * The view bind received, cast to ConstraintLayout; bind throws ClassCastException if the
     * layout's top view is another type.
     */
    public final ConstraintLayout root;
    public final ImageButton back;
    /**
     * Found under R.id.search_edit_text, the one field whose name differs from its id.
     */
    public final TextInputEditText searchInput;
    public final TextView clear;
    public final ChipGroup chipGroup;
    public final TextView emptyResult;
    public final RecyclerView categories;
    public final RecyclerView results;
    public final Button deleteRecentSearchesButton;

    /**
     * No null checks here; bind only reaches this constructor after every lookup returned
     * non-null.
     */
    public SearchBinding(ConstraintLayout rootView, ImageButton back, TextInputEditText searchInput, TextView clear, ChipGroup chipGroup, TextView emptyResult, RecyclerView categories, RecyclerView results, Button deleteRecentSearchesButton) {
        this.root = rootView;
        this.back = back;
        this.searchInput = searchInput;
        this.clear = clear;
        this.chipGroup = chipGroup;
        this.emptyResult = emptyResult;
        this.categories = categories;
        this.results = results;
        this.deleteRecentSearchesButton = deleteRecentSearchesButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * With no parent, the inflater has no parent to build the root's layout params from.
     */
    public static SearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null.
     */
    public static SearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value the layout's own root rather than the parent, which
        // is what bind needs; attaching happens separately just below.
        View view = inflater.inflate(R.layout.search, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    // Looks up each child view in turn; the id of the first missing one is reported.
    public static SearchBinding bind(View view) {
        // id is reassigned just before each lookup, so when a lookup fails it still holds that
        // view's id. For example, if back and search_edit_text are found but clear is not, id is
        // R.id.clear when control falls through to the error.
        int id = R.id.back;
        ImageButton back = ViewFinder.findChildView(view, id);
        if (back != null) {
            id = R.id.search_edit_text;
            TextInputEditText searchInput = ViewFinder.findChildView(view, id);
            if (searchInput != null) {
                id = R.id.clear;
                TextView clear = ViewFinder.findChildView(view, id);
                if (clear != null) {
                    id = R.id.chip_group;
                    ChipGroup chipGroup = ViewFinder.findChildView(view, id);
                    if (chipGroup != null) {
                        id = R.id.empty_result;
                        TextView emptyResult = ViewFinder.findChildView(view, id);
                        if (emptyResult != null) {
                            id = R.id.categories;
                            RecyclerView categories = ViewFinder.findChildView(view, id);
                            if (categories != null) {
                                id = R.id.results;
                                RecyclerView results = ViewFinder.findChildView(view, id);
                                if (results != null) {
                                    id = R.id.delete_recent_searches_button;
                                    Button deleteRecentSearchesButton = ViewFinder.findChildView(view, id);
                                    if (deleteRecentSearchesButton != null) {
                                        return new SearchBinding((ConstraintLayout) view, back, searchInput, clear, chipGroup, emptyResult, categories, results, deleteRecentSearchesButton);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when some lookup returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
