package listing;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import nl.selsaren.pubble.core_ui.error.ErrorView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a coordinator root, error view, refresh layout, tabs, toolbar and a ViewPager2. getRoot
 * returns the coordinator layout, not the pager or toolbar.
 */
public final class TabbedListBinding
implements ViewBinding {
    public final CoordinatorLayout root;
    public final ErrorView errorView;
    public final SwipeRefreshLayout refreshLayout;
    public final TabLayout tabLayout;
    public final MaterialToolbar toolbar;
    public final ViewPager2 viewPager;

    public TabbedListBinding(CoordinatorLayout coordinatorLayout, ErrorView errorView, SwipeRefreshLayout swipeRefreshLayout, TabLayout tabLayout, MaterialToolbar materialToolbar, ViewPager2 viewPager2) {
        this.root = coordinatorLayout;
        this.errorView = errorView;
        this.refreshLayout = swipeRefreshLayout;
        this.tabLayout = tabLayout;
        this.toolbar = materialToolbar;
        this.viewPager = viewPager2;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
