/*
 * Holds the views of a list screen in a ConstraintLayout: two material toolbars, an error view, a
 * swipe-to-refresh container and a RecyclerView. The caller passes every view to the constructor,
 * no lookup or validation happens here, and getRoot returns the constraint layout.
 */
package listing;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;

import nl.selsaren.pubble.core_ui.error.ErrorView;
import androidx.viewbinding.ViewBinding;

public final class ListScreenBinding
implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * Takes the first toolbar argument while toolbar takes the second, so argument order decides
     * which is which.
     */
    public final MaterialToolbar appBetweenDays;
    public final ErrorView errorView;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;

    public ListScreenBinding(ConstraintLayout constraintLayout, MaterialToolbar materialToolbar, ErrorView errorView, SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView, MaterialToolbar materialToolbar2) {
        this.root = constraintLayout;
        this.appBetweenDays = materialToolbar;
        this.errorView = errorView;
        this.refreshLayout = swipeRefreshLayout;
        this.recyclerView = recyclerView;
        this.toolbar = materialToolbar2;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
