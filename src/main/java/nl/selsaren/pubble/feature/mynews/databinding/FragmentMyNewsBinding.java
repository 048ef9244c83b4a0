/*
 * Holds the My News screen's views: a toolbar, a tab layout, an error view, a ViewPager2 and a
 * menu loader view. inflate builds the layout and hands its root to bind, which finds the five
 * views in order and returns them as fields, or throws at the first one missing.
 */
package nl.selsaren.pubble.feature.mynews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import app.extensions.ViewFinder;
import com.google.android.material.appbar.MaterialToolbar;
import nl.selsaren.pubble.feature.mynews.R;
import com.google.android.material.tabs.TabLayout;
import nl.selsaren.pubble.core_ui.error.ErrorView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Binding for fragment_my_news.xml; hand-written in the form the view-binding generator gives.
 */
public final class FragmentMyNewsBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final MaterialToolbar toolbar;
    public final TabLayout tabLayout;
    public final ErrorView errorView;
    public final ViewPager2 viewPager;
    /**
     * Typed as a plain View, so any view under R.id.menu_loader fits this field.
     */
    public final View menuLoader;

    public FragmentMyNewsBinding(CoordinatorLayout rootView, MaterialToolbar toolbar, TabLayout tabLayout, ErrorView errorView, ViewPager2 viewPager, View menuLoader) {
        this.root = rootView;
        this.toolbar = toolbar;
        this.tabLayout = tabLayout;
        this.errorView = errorView;
        this.viewPager = viewPager;
        this.menuLoader = menuLoader;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return this.root;
    }

    public static FragmentMyNewsBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build layout params from, so layout_
        // attributes on the root element are ignored.
        return inflate(inflater, null, false);
    }

    public static FragmentMyNewsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached because with attach set to true the inflater returns
        // the parent, which bind would then search and cast to CoordinatorLayout. attachToParent
        // set to true needs a non-null parent for addView.
        View view = inflater.inflate(R.layout.fragment_my_news, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    // Looks up each child view in turn; the id of the first missing one is reported.
    public static FragmentMyNewsBinding bind(View view) {
        int id = R.id.toolbar;
        MaterialToolbar toolbar = ViewFinder.findChildView(view, id);
        if (toolbar != null) {
            id = R.id.tab_layout;
            TabLayout tabLayout = ViewFinder.findChildView(view, id);
            if (tabLayout != null) {
                id = R.id.error_view;
                ErrorView errorView = ViewFinder.findChildView(view, id);
                if (errorView != null) {
                    id = R.id.view_pager;
                    ViewPager2 viewPager = ViewFinder.findChildView(view, id);
                    if (viewPager != null) {
                        id = R.id.menu_loader;
                        View menuLoader = ViewFinder.findChildView(view, id);
                        if (menuLoader != null) {
                            // The cast assumes the layout's root element is a CoordinatorLayout;
                            // any other root type throws ClassCastException.
                            return new FragmentMyNewsBinding((CoordinatorLayout) view, toolbar, tabLayout, errorView, viewPager, menuLoader);
                        }
                    }
                }
            }
        }
        // If toolbar, tab_layout and error_view are found but view_pager is not, id holds
        // R.id.view_pager, so the message names it, and menu_loader is never looked up.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
