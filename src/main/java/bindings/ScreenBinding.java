/*
 * Groups the views of a tabbed screen: a CoordinatorLayout root with an error view, a circular
 * progress indicator, tabs, a toolbar and a ViewPager2. There is no bind method here, so the
 * constructor takes views that were already found and stores each one in its matching field.
 */
package bindings;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;

import nl.selsaren.pubble.core_ui.error.ErrorView;

import androidx.viewbinding.ViewBinding;

public final class ScreenBinding implements ViewBinding {
    public final CoordinatorLayout rootLayout;
    public final ErrorView errorView;
    public final CircularProgressIndicator progressIndicator;
    public final TabLayout tabLayout;
    public final MaterialToolbar toolbar;
    public final ViewPager2 viewPager;

    public ScreenBinding(CoordinatorLayout coordinatorLayout, ErrorView errorView, CircularProgressIndicator circularProgressIndicator, TabLayout tabLayout, MaterialToolbar materialToolbar, ViewPager2 viewPager) {
        this.rootLayout = coordinatorLayout;
        this.errorView = errorView;
        this.progressIndicator = circularProgressIndicator;
        this.tabLayout = tabLayout;
        this.toolbar = materialToolbar;
        this.viewPager = viewPager;
    }

    /**
     * Gives back the coordinator layout from the constructor, the top of this view tree.
     */
    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
