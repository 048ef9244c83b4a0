/*
 * Groups the views of a list screen built on a CoordinatorLayout: an error view, a
 * swipe-to-refresh container and a RecyclerView. The caller supplies every view through the
 * constructor, nothing is looked up or checked here, and getRoot returns the coordinator.
 */
package listing;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import nl.selsaren.pubble.core_ui.error.ErrorView;
import androidx.viewbinding.ViewBinding;

public final class CoordinatorListBinding
implements ViewBinding {
    public final CoordinatorLayout root;
    public final ErrorView errorView;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    public CoordinatorListBinding(CoordinatorLayout coordinatorLayout, ErrorView errorView, SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView) {
        this.root = coordinatorLayout;
        this.errorView = errorView;
        this.refreshLayout = swipeRefreshLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
