/*
 * Gathers the views of the web advertisements screen: three text-input fields for search and a
 * date range, the error view, swipe-refresh layout, list and action button. inflate builds the
 * layout unattached, adds it to the parent when asked and calls bind, which checks these seven
 * views in order and throws NullPointerException naming the first missing id. The constructor also
 * finds the app bar, title, date filter row and date icon, and exposes the error view and list a
 * second time as errorView and recyclerView.
 */
package nl.selsaren.pubble.webadvertisements.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.appbar.AppBarLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import app.extensions.ViewFinder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import nl.selsaren.pubble.core_ui.error.ErrorView;
import nl.selsaren.pubble.webadvertisements.R;

/**
 * Binding for fragment_web_advertisements.xml; hand-written in the form the view-binding generator gives.
 */
public final class FragmentWebAdvertisementsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextInputLayout searchInputLayout;
    public final TextInputLayout dateFromInputLayout;
    public final TextInputLayout dateTillInputLayout;
    /**
     * This field holds the ErrorView found under R.id.error_view.
     */
    public final ErrorView inputLayout;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView list;
    public final FloatingActionButton fab;
    /**
     * Same instance as inputLayout.
     */
    public final ErrorView errorView;
    /**
     * Same instance as list.
     */
    public final RecyclerView recyclerView;
    public final AppBarLayout appbar;
    public final TextView titleView;
    public final LinearLayout dateSearchContainer;
    public final ImageView dateIcon;

    public FragmentWebAdvertisementsBinding(ConstraintLayout rootView, TextInputLayout searchInputLayout, TextInputLayout dateFromInputLayout, TextInputLayout dateTillInputLayout, ErrorView inputLayout, SwipeRefreshLayout swipeRefresh, RecyclerView list, FloatingActionButton fab) {
        this.root = rootView;
        this.searchInputLayout = searchInputLayout;
        this.dateFromInputLayout = dateFromInputLayout;
        this.dateTillInputLayout = dateTillInputLayout;
        this.inputLayout = inputLayout;
        this.swipeRefresh = swipeRefresh;
        this.list = list;
        this.fab = fab;
        this.errorView = inputLayout;
        this.recyclerView = list;
        // These four come from findViewById on the root and are not among the views bind checks,
        // so a missing one leaves its field null instead of stopping construction.
        this.appbar = rootView.findViewById(R.id.appbar);
        this.titleView = rootView.findViewById(R.id.title_view);
        // The field dateSearchContainer is read from the id date_filters.
        this.dateSearchContainer = rootView.findViewById(R.id.date_filters);
        this.dateIcon = rootView.findViewById(R.id.date_icon);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static FragmentWebAdvertisementsBinding inflate(LayoutInflater inflater) {
        // Delegates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    public static FragmentWebAdvertisementsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached so bind gets the layout's own root; attaching with a null
        // parent throws at addView.
        View view = inflater.inflate(R.layout.fragment_web_advertisements, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    // Looks up each child view in turn; the id of the first missing one is reported.
    public static FragmentWebAdvertisementsBinding bind(View view) {
        // id follows each lookup: with the first three inputs found but no error_view, id is left
        // at R.id.error_view and that name is reported.
        int id = R.id.search_input_layout;
        TextInputLayout searchInputLayout = ViewFinder.findChildView(view, id);
        if (searchInputLayout != null) {
            id = R.id.date_from_input_layout;
            TextInputLayout dateFromInputLayout = ViewFinder.findChildView(view, id);
            if (dateFromInputLayout != null) {
                id = R.id.date_till_input_layout;
                TextInputLayout dateTillInputLayout = ViewFinder.findChildView(view, id);
                if (dateTillInputLayout != null) {
                    id = R.id.error_view;
                    ErrorView inputLayout = ViewFinder.findChildView(view, id);
                    if (inputLayout != null) {
                        id = R.id.swipe_refresh;
                        SwipeRefreshLayout swipeRefresh = ViewFinder.findChildView(view, id);
                        if (swipeRefresh != null) {
                            // The recycler_view id fills the parameter list, which the constructor
                            // also stores as recyclerView.
                            id = R.id.recycler_view;
                            RecyclerView list = ViewFinder.findChildView(view, id);
                            if (list != null) {
                                id = R.id.fab;
                                FloatingActionButton fab = ViewFinder.findChildView(view, id);
                                if (fab != null) {
                                    // The root must be a ConstraintLayout for this cast.
                                    return new FragmentWebAdvertisementsBinding((ConstraintLayout) view, searchInputLayout, dateFromInputLayout, dateTillInputLayout, inputLayout, swipeRefresh, list, fab);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
