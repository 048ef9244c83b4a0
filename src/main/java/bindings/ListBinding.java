/*
 * Holds the views of a list screen: a ConstraintLayout root with an error view, a RecyclerView and
 * a SwipeRefreshLayout. bind finds the three children in turn and returns a filled binding, or
 * throws when any one of them is missing, so callers get either all the views or an exception.
 */
package bindings;

import app.extensions.ViewFinder;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import nl.selsaren.pubble.core_ui.error.ErrorView;

import androidx.viewbinding.ViewBinding;

public final class ListBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final ErrorView errorView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    public ListBinding(ConstraintLayout constraintLayout, ErrorView errorView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        this.rootLayout = constraintLayout;
        this.errorView = errorView;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefreshLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    /**
     * i tracks which child is being looked up, so the thrown message names the first one whose
     * lookup returned null; e.g. if the error view is found but the recycler view is not, i holds
     * the recycler view id when the throw runs. The passed view itself becomes the root, so it
     * must be a ConstraintLayout or the cast fails.
     */
    public static ListBinding bind(View view) {
        int i = R.id.error_view;
        ErrorView errorView = (ErrorView) ViewFinder.findView(view, 2131362134);
        if (errorView != null) {
            i = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(view, 2131362599);
            if (recyclerView != null) {
                i = R.id.swipe_refresh;
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewFinder.findView(view, 2131362735);
                if (swipeRefreshLayout != null) {
                    return new ListBinding((ConstraintLayout) view, errorView, recyclerView, swipeRefreshLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
