/*
 * Builds one object for a fragment on demand, picked by the variant number given at construction.
 * Variants 0 and the default case walk the fragment's view tree and return a view binding, or
 * throw naming the first missing child. Variants 1, 3 and 4 wrap the fragment in a runner and
 * return a footer adapter around it. Variant 2 returns a chrome client tied to the web view
 * fragment's progress bar. The binding variants call requireView, so they only work while the
 * fragment's view exists.
 */
package app.podcast.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import listing.ListScreenBinding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

import app.mynews.readarticles.ReadArticlesFragment;

import paging.LoadStateFooterAdapter;

import web.ProgressWebChromeClient;

import app.extensions.ViewFinder;

import nl.selsaren.pubble.core_ui.error.ErrorView;
import nl.selsaren.pubble.fullscreenwebview.FullscreenWebViewFragment;
import nl.selsaren.pubble.solrolio.ui.SolroLioFragment;
import nl.selsaren.pubble.solrolio.ui.downloads.DownloadsOverviewFragment;
import nl.selsaren.pubble.podcast.ui.fragments.PodcastsOverviewFragment;
import nl.selsaren.pubble.search.ui.SearchFragment;

import podcasts.PodcastsOverviewBinding;

/**
 * A Kotlin no-argument function fixed to one variant and one fragment; invoke builds a new result
 * on every call and caches nothing.
 */
public final class FragmentBinder implements Function0 {
    /**
     * Values 0 to 4 have their own cases; any other value, negative ones included, falls through
     * to the downloads-overview binding.
     */
    public final int variant;
    /**
     * Must be an instance of the fragment class the chosen variant casts to; a mismatch fails with
     * ClassCastException only when invoke runs.
     */
    public final Fragment fragment;

    public FragmentBinder(int variant, Fragment fragment) {
        this.variant = variant;
        this.fragment = fragment;
    }

    /**
     * Every branch either returns a freshly built object or throws, so calling twice yields two
     * separate bindings or adapters for the same fragment.
     */
    @Override
    public final Object invoke() {
        Fragment owner = this.fragment;
        switch (this.variant) {
            case 0: {
                KProperty<Object>[] properties = PodcastsOverviewFragment.bindingProperties;
                PodcastsOverviewFragment podcastsOverviewFragment = (PodcastsOverviewFragment) owner;
                // Throws if the fragment is null, before any view access happens.
                Intrinsics.checkNotNullParameter(podcastsOverviewFragment, "this$0");
                // Throws if the fragment's view has not been created yet or has already been
                // destroyed.
                View view = podcastsOverviewFragment.requireView();
                // Holds the id of the lookup in progress, reported if that view is missing.
                int id = 2131361901;
                // Children are resolved in a fixed order, and the nesting stops at the first
                // absent one; the app bar must be present, but it is not passed to the binding.
                if ((AppBarLayout) ViewFinder.findChildViewById(view, 2131361901) != null) {
                    id = 2131362040;
                    CircularProgressIndicator progressIndicator = (CircularProgressIndicator) ViewFinder.findChildViewById(view, 2131362040);
                    if (progressIndicator != null) {
                        id = 2131362134;
                        ErrorView errorView = (ErrorView) ViewFinder.findChildViewById(view, 2131362134);
                        if (errorView != null) {
                            id = 2131362551;
                            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, 2131362551);
                            if (recyclerView != null) {
                                id = 2131362735;
                                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewFinder.findChildViewById(view, 2131362735);
                                if (swipeRefreshLayout != null) {
                                    id = 2131362802;
                                    MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(view, 2131362802);
                                    if (toolbar != null) {
                                        // The root view is cast to ConstraintLayout, so a layout
                                        // with any other root type fails here with
                                        // ClassCastException.
                                        return new PodcastsOverviewBinding((ConstraintLayout) view, progressIndicator, errorView,
                                                recyclerView, swipeRefreshLayout, toolbar);
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a child is missing. id was updated just before each lookup, so
                // if the recycler view is absent the message names the recycler view's id.
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 1: {
                KProperty<Object>[] properties = SearchFragment.delegatedProperties;
                SearchFragment searchFragment = (SearchFragment) owner;
                Intrinsics.checkNotNullParameter(searchFragment, "this$0");
                // Wraps the fragment in a runner with variant 1 and hands that runner to a new
                // footer adapter.
                return new LoadStateFooterAdapter(new StandActionRunner(1, searchFragment));
            }
            case 2: {
                KProperty<Object>[] properties = FullscreenWebViewFragment.delegatedProperties;
                FullscreenWebViewFragment fullscreenWebViewFragment = (FullscreenWebViewFragment) owner;
                Intrinsics.checkNotNullParameter(fullscreenWebViewFragment, "this$0");
                // Reads the progress bar from the fragment's binding, so that binding must be
                // available when this branch runs.
                return new ProgressWebChromeClient(fullscreenWebViewFragment.getBinding().progressBar);
            }
            case 3: {
                KProperty<Object>[] properties = ReadArticlesFragment.bindingDelegates;
                ReadArticlesFragment readArticlesFragment = (ReadArticlesFragment) owner;
                Intrinsics.checkNotNullParameter(readArticlesFragment, "this$0");
                // Same footer-adapter shape as the search case, but with a different runner class
                // and variant number.
                return new LoadStateFooterAdapter(new FragmentActionRunner(2, readArticlesFragment));
            }
            case 4: {
                KProperty<Object>[] properties = SolroLioFragment.delegatedProperties;
                SolroLioFragment solroLioFragment = (SolroLioFragment) owner;
                Intrinsics.checkNotNullParameter(solroLioFragment, "this$0");
                // Uses variant 6 of the same runner class as the search case.
                return new LoadStateFooterAdapter(new StandActionRunner(6, solroLioFragment));
            }
            default: {
                KProperty<Object>[] properties = DownloadsOverviewFragment.delegatedProperties;
                DownloadsOverviewFragment downloadsOverviewFragment = (DownloadsOverviewFragment) owner;
                Intrinsics.checkNotNullParameter(downloadsOverviewFragment, "this$0");
                View view = downloadsOverviewFragment.requireView();
                // Holds the id of the lookup in progress, reported if that view is missing.
                int id = 2131361901;
                // Same lookup chain as case 0, but with a header toolbar and a different swipe
                // layout and list; again the app bar only has to be present.
                if ((AppBarLayout) ViewFinder.findChildViewById(view, 2131361901) != null) {
                    id = 2131362041;
                    MaterialToolbar headerToolbar = (MaterialToolbar) ViewFinder.findChildViewById(view, 2131362041);
                    if (headerToolbar != null) {
                        id = 2131362134;
                        ErrorView errorView = (ErrorView) ViewFinder.findChildViewById(view, 2131362134);
                        if (errorView != null) {
                            id = 2131362313;
                            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewFinder.findChildViewById(view, 2131362313);
                            if (swipeRefreshLayout != null) {
                                id = 2131362483;
                                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, 2131362483);
                                if (recyclerView != null) {
                                    id = 2131362802;
                                    MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(view, 2131362802);
                                    if (toolbar != null) {
                                        return new ListScreenBinding((ConstraintLayout) view, headerToolbar, errorView,
                                                swipeRefreshLayout, recyclerView, toolbar);
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }
}
