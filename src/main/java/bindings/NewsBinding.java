/*
 * Groups the news screen's views into one holder built from views already found elsewhere; it has
 * no inflate or bind of its own, so every field holds whatever the caller passed to the
 * constructor.
 */
package bindings;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import nl.selsaren.pubble.core_ui.error.ErrorView;

/**
 * Holds the views of the news screen that account.ui.authentication.ViewBindingFactory (kind 1)
 * looks up; getRoot() returns the coordinator layout root.
 */
public final class NewsBinding implements ViewBinding {
    /**
     * Nothing is checked for null here, so a caller that passes null gets null back from that
     * field or from getRoot.
     */
    public final CoordinatorLayout rootLayout;
    public final ErrorView errorView;
    public final CircularProgressIndicator loadingIndicator;
    public final AutoCompleteTextView searchInput;
    public final TextInputLayout searchLayout;
    public final TabLayout tabsLayout;
    public final MaterialToolbar toolbar;
    public final ViewPager2 viewPager;

    public NewsBinding(CoordinatorLayout rootLayout, ErrorView errorView, CircularProgressIndicator loadingIndicator, AutoCompleteTextView searchInput, TextInputLayout searchLayout, TabLayout tabsLayout, MaterialToolbar toolbar, ViewPager2 viewPager) {
        this.rootLayout = rootLayout;
        this.errorView = errorView;
        this.loadingIndicator = loadingIndicator;
        this.searchInput = searchInput;
        this.searchLayout = searchLayout;
        this.tabsLayout = tabsLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    /**
     * Declared to return View rather than CoordinatorLayout, so callers that need the coordinator
     * type read rootLayout directly.
     */
    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
