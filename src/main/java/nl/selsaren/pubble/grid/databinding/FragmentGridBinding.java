/*
 * Gives typed access to the grid screen's app bar, toolbar, swipe-refresh layout, component list
 * and error view. Either inflate overload creates the tree from fragment_grid and passes its root
 * to bind. bind must find all five children before it builds the binding; a layout that lacks any
 * of them makes bind throw instead of returning a partial binding.
 */
package nl.selsaren.pubble.grid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import app.extensions.ViewFinder;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import nl.selsaren.pubble.core_ui.error.ErrorView;
import nl.selsaren.pubble.grid.R;

/**
 * Binding for fragment_grid.xml; hand-written in the form the view-binding generator gives.
 */
public final class FragmentGridBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppBarLayout appbar;
    public final MaterialToolbar toolbar;
    /**
     * Bound to R.id.swipe_refresh; recyclerView is bound to R.id.grid_components_recycler_view.
     */
    public final SwipeRefreshLayout refresh;
    public final RecyclerView recyclerView;
    public final ErrorView errorView;

    public FragmentGridBinding(ConstraintLayout rootView, AppBarLayout appbar, MaterialToolbar toolbar, SwipeRefreshLayout refresh, RecyclerView recyclerView, ErrorView errorView) {
        this.root = rootView;
        this.appbar = appbar;
        this.toolbar = toolbar;
        this.refresh = refresh;
        this.recyclerView = recyclerView;
        this.errorView = errorView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * With no parent the inflater has nothing to build layout params from, so the root's layout_
     * attributes in the XML are not applied.
     */
    public static FragmentGridBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentGridBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is only used for layout params here; inflating with attachToRoot true would
        // return parent instead of the inflated root, which bind could not cast to
        // ConstraintLayout.
        View view = inflater.inflate(R.layout.fragment_grid, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    // Looks up each child view in turn; the id of the first missing one is reported.
    public static FragmentGridBinding bind(View view) {
        // Worked case: appbar and toolbar are found but swipe_refresh is missing. The third check
        // fails with id still at R.id.swipe_refresh, so the list and error view are never looked
        // up and the exception names swipe_refresh.
        int id = R.id.appbar;
        AppBarLayout appbar = ViewFinder.findChildView(view, id);
        if (appbar != null) {
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewFinder.findChildView(view, id);
            if (toolbar != null) {
                id = R.id.swipe_refresh;
                SwipeRefreshLayout refresh = ViewFinder.findChildView(view, id);
                if (refresh != null) {
                    id = R.id.grid_components_recycler_view;
                    RecyclerView recyclerView = ViewFinder.findChildView(view, id);
                    if (recyclerView != null) {
                        id = R.id.error_view;
                        ErrorView errorView = ViewFinder.findChildView(view, id);
                        if (errorView != null) {
                            return new FragmentGridBinding((ConstraintLayout) view, appbar, toolbar, refresh, recyclerView, errorView);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
