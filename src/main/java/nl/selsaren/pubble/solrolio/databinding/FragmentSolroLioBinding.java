/*
 * Gathers the error view, swipe-refresh layout and list of the layout fragment_newspapers_stand,
 * under a class named FragmentSolroLioBinding. Only the three-argument inflate exists: it inflates
 * unattached, adds the view to the parent when asked, and calls bind. bind checks the three views
 * in order and throws NullPointerException naming the first id it cannot find.
 */
package nl.selsaren.pubble.solrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import app.extensions.ViewFinder;
import nl.selsaren.pubble.core_ui.error.ErrorView;
import nl.selsaren.pubble.solrolio.R;

/**
 * Binding for fragment_newspapers_stand.xml; hand-written in the form the view-binding generator gives.
 */
public final class FragmentSolroLioBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ErrorView errorView;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    public FragmentSolroLioBinding(ConstraintLayout rootView, ErrorView errorView, SwipeRefreshLayout refreshLayout, RecyclerView recyclerView) {
        this.root = rootView;
        this.errorView = errorView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static FragmentSolroLioBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent with a null parent throws at addView, since the parent is used without a
        // check.
        View view = inflater.inflate(R.layout.fragment_newspapers_stand, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    // Looks up each child view in turn; the id of the first missing one is reported.
    public static FragmentSolroLioBinding bind(View view) {
        int id = R.id.error_view;
        ErrorView errorView = ViewFinder.findChildView(view, id);
        if (errorView != null) {
            // The swipe_refresh id is stored in the field refreshLayout.
            id = R.id.swipe_refresh;
            SwipeRefreshLayout refreshLayout = ViewFinder.findChildView(view, id);
            if (refreshLayout != null) {
                id = R.id.recycler_view;
                RecyclerView recyclerView = ViewFinder.findChildView(view, id);
                if (recyclerView != null) {
                    // The root must be a ConstraintLayout for this cast to succeed.
                    return new FragmentSolroLioBinding((ConstraintLayout) view, errorView, refreshLayout, recyclerView);
                }
            }
        }
        // For example, a missing recycler_view leaves id at R.id.recycler_view, whose resource
        // name ends the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
