/*
 * Binds the fragment_newspapers_pager layout: a CoordinatorLayout with an error view, a
 * swipe-to-refresh container, a tab bar, a toolbar and a ViewPager2. inflate creates the tree,
 * optionally attaches it to parent, and passes it to bind. bind checks the five children in a
 * fixed order and throws a NullPointerException naming the first missing one, so a returned
 * binding has every field set.
 */
package listing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import app.extensions.ViewFinder;
import nl.selsaren.pubble.solrolio.R;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import nl.selsaren.pubble.core_ui.error.ErrorView;
import androidx.viewbinding.ViewBinding;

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

    public static TabbedListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached and then added by hand, so the inflated layout, not parent, becomes
        // the binding root. A null parent with attachToParent true fails on addView.
        View view = inflater.inflate(R.layout.fragment_newspapers_pager, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    // Looks up each child view in turn; the id of the first missing one is reported.
    public static TabbedListBinding bind(View view) {
        int id = R.id.error_view;
        ErrorView errorView = ViewFinder.findChildView(view, id);
        if (errorView != null) {
            id = R.id.swipeRefreshLayout;
            // This lookup is reached only after the error view was found; each later step likewise
            // depends on all earlier ones.
            SwipeRefreshLayout refreshLayout = ViewFinder.findChildView(view, id);
            if (refreshLayout != null) {
                id = R.id.tabLayout;
                TabLayout tabLayout = ViewFinder.findChildView(view, id);
                if (tabLayout != null) {
                    id = R.id.toolbar;
                    MaterialToolbar toolbar = ViewFinder.findChildView(view, id);
                    if (toolbar != null) {
                        id = R.id.viewPager;
                        ViewPager2 viewPager = ViewFinder.findChildView(view, id);
                        if (viewPager != null) {
                            // The root must be a CoordinatorLayout; another root type throws
                            // ClassCastException even when all five children exist.
                            return new TabbedListBinding((CoordinatorLayout) view, errorView, refreshLayout, tabLayout, toolbar, viewPager);
                        }
                    }
                }
            }
        }
        // Runs only when a lookup came back null. id then holds that view's id: for example
        // R.id.tabLayout when the error view and refresh layout exist but the tab bar does not.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
