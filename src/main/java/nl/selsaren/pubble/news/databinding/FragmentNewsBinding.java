/*
 * Collects typed references to the ten child views of the news screen: a toolbar, a
 * TextInputLayout and an auto-complete text field, tabs, a loading indicator, two ErrorViews, a
 * reload button, a ViewPager2 and bottom navigation. inflate creates the tree from fragment_news
 * and hands the root to bind. bind checks the ids one at a time, from the toolbar down to the
 * bottom navigation, and builds the binding only when all ten are present. Any gap ends in a
 * NullPointerException that names the first absent id.
 */
package nl.selsaren.pubble.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import app.extensions.ViewFinder;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import nl.selsaren.pubble.core_ui.error.ErrorView;
import nl.selsaren.pubble.news.R;

/**
 * Binding for fragment_news.xml; hand-written in the form the view-binding generator gives.
 */
public final class FragmentNewsBinding implements ViewBinding {
    /**
     * Root of fragment_news; bind casts the view it is given to CoordinatorLayout, so the layout's
     * root must be one.
     */
    public final CoordinatorLayout root;
    public final MaterialToolbar toolbar;
    public final TextInputLayout switchOffTeaser;
    /**
     * Filled from R.id.search_input, not from an id matching the field name.
     */
    public final MaterialAutoCompleteTextView selectedRegion;
    public final TabLayout tabLayout;
    public final CircularProgressIndicator loadingIndicator;
    /**
     * errorView and refreshAction are both ErrorView instances, bound from two different ids,
     * R.id.error_view and R.id.refresh_action.
     */
    public final ErrorView errorView;
    public final ErrorView refreshAction;
    public final Button buttonReload;
    public final ViewPager2 viewPager;
    public final BottomNavigationView bottomNavigationView;

    public FragmentNewsBinding(CoordinatorLayout rootView, MaterialToolbar toolbar, TextInputLayout switchOffTeaser, MaterialAutoCompleteTextView selectedRegion, TabLayout tabLayout, CircularProgressIndicator loadingIndicator, ErrorView errorView, ErrorView refreshAction, Button buttonReload, ViewPager2 viewPager, BottomNavigationView bottomNavigationView) {
        this.root = rootView;
        this.toolbar = toolbar;
        this.switchOffTeaser = switchOffTeaser;
        this.selectedRegion = selectedRegion;
        this.tabLayout = tabLayout;
        this.loadingIndicator = loadingIndicator;
        this.errorView = errorView;
        this.refreshAction = refreshAction;
        this.buttonReload = buttonReload;
        this.viewPager = viewPager;
        this.bottomNavigationView = bottomNavigationView;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return this.root;
    }

    /**
     * Convenience for callers with no parent; no layout params can then be built, so the root's
     * layout_ attributes from the XML are not applied.
     */
    public static FragmentNewsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentNewsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only for layout params and does not attach; attaching below
        // keeps the returned view the inflated root that bind expects.
        View view = inflater.inflate(R.layout.fragment_news, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    // Looks up each child view in turn; the id of the first missing one is reported.
    public static FragmentNewsBinding bind(View view) {
        // Lookup order matters for the error text: id is overwritten just before each search, so
        // after the nested checks fall through it holds the first id not found. Worked case:
        // toolbar, switch_off_teaser and search_input are found but tabs_layout is missing. The
        // exception names tabs_layout, and the remaining six ids are never searched.
        int id = R.id.toolbar;
        MaterialToolbar toolbar = ViewFinder.findChildView(view, id);
        if (toolbar != null) {
            id = R.id.switch_off_teaser;
            TextInputLayout switchOffTeaser = ViewFinder.findChildView(view, id);
            if (switchOffTeaser != null) {
                id = R.id.search_input;
                MaterialAutoCompleteTextView selectedRegion = ViewFinder.findChildView(view, id);
                if (selectedRegion != null) {
                id = R.id.tabs_layout;
                TabLayout tabLayout = ViewFinder.findChildView(view, id);
                if (tabLayout != null) {
                    id = R.id.loading_indicator;
                    CircularProgressIndicator loadingIndicator = ViewFinder.findChildView(view, id);
                    if (loadingIndicator != null) {
                        id = R.id.error_view;
                        ErrorView errorView = ViewFinder.findChildView(view, id);
                        if (errorView != null) {
                            id = R.id.refresh_action;
                            ErrorView refreshAction = ViewFinder.findChildView(view, id);
                            if (refreshAction != null) {
                                id = R.id.button_reload;
                                Button buttonReload = ViewFinder.findChildView(view, id);
                                if (buttonReload != null) {
                                    id = R.id.view_pager;
                                    ViewPager2 viewPager = ViewFinder.findChildView(view, id);
                                    if (viewPager != null) {
                                        id = R.id.bottom_navigation_view;
                                        BottomNavigationView bottomNavigationView = ViewFinder.findChildView(view, id);
                                        if (bottomNavigationView != null) {
                                            return new FragmentNewsBinding((CoordinatorLayout) view, toolbar, switchOffTeaser, selectedRegion, tabLayout, loadingIndicator, errorView, refreshAction, buttonReload, viewPager, bottomNavigationView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                }
            }
        }
        // getResourceName returns the full package:type/entry name for the id; an id the view's
        // resources cannot name makes it throw Resources.NotFoundException instead of the
        // NullPointerException below.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
