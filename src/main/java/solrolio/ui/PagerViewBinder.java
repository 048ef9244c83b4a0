/*
 * A Function0 whose behavior is picked by the kind set at construction. Kind 0 binds the views of
 * a SolroLioPagerFragment into a TabbedListBinding, and any other kind builds a fresh
 * SavedArticlesPagingSource for a SavedArticlesRepositoryImpl. The target must be an instance of
 * the type its kind expects, or the cast in invoke throws ClassCastException.
 */
package solrolio.ui;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import app.repository2.SavedArticlesPagingSource;
import app.repository2.SavedArticlesRepositoryImpl;

import listing.TabbedListBinding;

import nl.selsaren.pubble.core_ui.error.ErrorView;
import nl.selsaren.pubble.solrolio.R;
import nl.selsaren.pubble.solrolio.ui.SolroLioPagerFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import androidx.viewbinding.ViewBindings;

public final class PagerViewBinder implements Function0 {
    /**
     * Selects the branch in invoke: 0 is the view-binding case and every other value falls to
     * default.
     */
    public final int kind;
    /**
     * Held as Object and cast only in invoke, so the constructor cannot check that it matches
     * kind.
     */
    public final Object target;

    public PagerViewBinder(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // K7.a_2
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                SolroLioPagerFragment solroLioPagerFragment = (SolroLioPagerFragment) this.target;
                KProperty<Object>[] kPropertyArr = SolroLioPagerFragment.propertyDelegates;
                Intrinsics.checkNotNullParameter(solroLioPagerFragment, "this$0");
                // requireView throws IllegalStateException while the fragment has no view, so this
                // branch must run after the view is created.
                View view = solroLioPagerFragment.requireView();
                // i is reassigned before each lookup, so when a lookup returns null, the resource
                // name reported below comes from the value set just before that lookup.
                int i = 2131361901;
                // The app bar is required to be present, but it is not passed to
                // TabbedListBinding.
                AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.appbar);
                if (appBarLayout != null) {
                    i = 2131362134;
                    ErrorView errorView = (ErrorView) ViewBindings.findChildViewById(view, R.id.error_view);
                    if (errorView != null) {
                        i = 2131362736;
                        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.swipeRefreshLayout);
                        if (swipeRefreshLayout != null) {
                            i = 2131362740;
                            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.tabLayout);
                            if (tabLayout != null) {
                                i = 2131362802;
                                MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                                if (materialToolbar != null) {
                                    i = 2131362846;
                                    ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, R.id.viewPager);
                                    if (viewPager2 != null) {
                                        // Reached only when all six lookups succeed; the root view
                                        // itself is cast to CoordinatorLayout, so a different root
                                        // type throws ClassCastException.
                                        return new TabbedListBinding((CoordinatorLayout) view, errorView, swipeRefreshLayout, tabLayout, materialToolbar, viewPager2);
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName throws Resources.NotFoundException if i names no resource.
                String resourceName = view.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            default:
                SavedArticlesRepositoryImpl savedArticlesRepositoryImpl = (SavedArticlesRepositoryImpl) this.target;
                Intrinsics.checkNotNullParameter(savedArticlesRepositoryImpl, "this$0");
                // Each call replaces the repository's stored source with a new one built on the
                // same remote data source, so the repository holds the latest source it handed
                // out.
                savedArticlesRepositoryImpl.pagingSource = new SavedArticlesPagingSource(savedArticlesRepositoryImpl.savedArticlesRemoteDataSource);
                return savedArticlesRepositoryImpl.pagingSource;
        }
    }
}
