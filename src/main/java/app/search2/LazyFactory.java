/*
 * Deferred builder of one object per integer kind, meant for lazy initialisation in a fragment.
 * Kind 0 builds the search results paging adapter and attaches a load-state listener. Kind 1 binds
 * the fullscreen web view layout by looking up each required child view. Kind 2 builds the
 * read-articles teaser adapter. Any other kind builds the newspapers adapter and attaches a
 * load-state listener. Both adapter branches need the fragment's injected dateFormatter and throw
 * if it has not been set. Calling invoke builds a new object every time.
 */
package app.search2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.date.DateFormatter;
import app.extensions.DateFormatHelper;
import app.extensions.ViewFinder;
import app.mynews.readarticles.ArticleTeaserAdapter;
import app.mynews.readarticles.NavigationClickRef;
import app.mynews.readarticles.ReadArticlesFragment;
import app.podcast.ui.ResultHandler;
import corebinding.ToolbarBinding;
import fullscreenbinding.WebFragmentBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import solrolio.ui.NewspapersAdapter;
import solrolio.ui.SolroLioStateHandler;
import nl.selsaren.pubble.R;
import nl.selsaren.pubble.core.viewmodels.NavigationViewModel;
import nl.selsaren.pubble.core.webview.PubbleAppWebView;
import nl.selsaren.pubble.core_ui.error.ErrorView;
import nl.selsaren.pubble.core_ui.utils.NestedScrollableHost;
import nl.selsaren.pubble.fullscreenwebview.FullscreenWebViewFragment;
import nl.selsaren.pubble.solrolio.ui.DateChangeHandler;
import nl.selsaren.pubble.solrolio.ui.SolroLioFragment;
import nl.selsaren.pubble.solrolio.ui.SolroLioViewModel;
import nl.selsaren.pubble.solrolio.ui.SubscriptionHandler;
import nl.selsaren.pubble.search.ui.SearchDateHandler;
import nl.selsaren.pubble.search.ui.SearchFragment;

public final class LazyFactory implements Function0 {
    /**
     * Selects the branch; 0, 1 and 2 are explicit and every other value builds the newspapers
     * adapter.
     */
    public final int kind;
    public final Fragment fragment;

    public LazyFactory(int options, Fragment fragment) {
        this.kind = options;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Fragment currentFragment = this.fragment;
        switch (this.kind) {
            case 0:
                KProperty<Object>[] kPropertyArr = SearchFragment.delegatedProperties;
                SearchFragment searchFragment = (SearchFragment) currentFragment;
                Intrinsics.checkNotNullParameter(searchFragment, "this$0");
                // Item-click handler for the teasers, bound to this fragment.
                ResultHandler resultHandler = new ResultHandler(1, searchFragment);
                DateFormatter dateFormatter = searchFragment.dateFormatter;
                // dateFormatter is a late-initialised field; it is read only once invoke runs, not
                // when this factory is created.
                if (dateFormatter != null) {
                    // A function reference to DateFormatHelper.formatDateAs with dateFormatter
                    // bound as its first argument, so the adapter formats teaser dates through it.
                    SearchDateHandler articleTeaserAdapter = new SearchDateHandler(2, dateFormatter, DateFormatHelper.class, "formatDateAs", "formatDateAs(Lnl/selsaren/pubble/domain/dateformatter/DisplayDateFormatter;Lnl/selsaren/pubble/core_ui/enums/FormatOption;Ljava/util/Date;)Ljava/lang/String;", 1);
                    ArticleTeaserDelegate articleTeaserDelegate = new ArticleTeaserDelegate(resultHandler, articleTeaserAdapter);
                    // The listener receives both the fragment and this adapter, so it can read the
                    // adapter's item count when load states change.
                    articleTeaserDelegate.addLoadStateListener(new SearchStateMapper(searchFragment, articleTeaserDelegate));
                    return articleTeaserDelegate;
                }
                // Throws UninitializedPropertyAccessException naming dateFormatter; the throw null
                // after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("dateFormatter");
                throw null;
            case 1:
                KProperty<Object>[] kPropertyArr2 = FullscreenWebViewFragment.bindingDelegates;
                Fragment view = (FullscreenWebViewFragment) currentFragment;
                Intrinsics.checkNotNullParameter(view, "this$0");
                // requireView throws IllegalStateException if the fragment has no view yet, so
                // this must run after the view is created.
                View rootView = view.requireView();
                // missingId always holds the ID of the lookup in progress, so the exception below
                // can name whichever view was missing.
                int missingId = R.id.appBarLayout;
                View childView = ViewFinder.findChildView(rootView, R.id.appBarLayout);
                if (childView != null) {
                    missingId = R.id.error_view;
                    ErrorView errorView = (ErrorView) ViewFinder.findChildView(rootView, missingId);
                    if (errorView != null) {
                        // ID of the view that is wrapped as the toolbar binding.
                        missingId = 2131362285;
                        View childView2 = ViewFinder.findChildView(rootView, missingId);
                        if (childView2 != null) {
                            // The same toolbar view serves as both the binding's root and its
                            // toolbar.
                            ToolbarBinding toolbarBinding = new ToolbarBinding((MaterialToolbar) childView2, (MaterialToolbar) childView2);
                            missingId = R.id.progress_bar_appearing_from_top;
                            LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator) ViewFinder.findChildView(rootView, missingId);
                            if (linearProgressIndicator != null) {
                                missingId = R.id.swipeRefreshLayout;
                                // The swipe refresh container only has to exist; it is not passed
                                // into the binding.
                                if (((NestedScrollableHost) ViewFinder.findChildView(rootView, missingId)) != null) {
                                    missingId = R.id.web_view;
                                    PubbleAppWebView pubbleAppWebView = (PubbleAppWebView) ViewFinder.findChildView(rootView, missingId);
                                    if (pubbleAppWebView != null) {
                                        // Reached only when all six lookups succeed; the root view
                                        // is cast to ConstraintLayout.
                                        return new WebFragmentBinding((ConstraintLayout) rootView, errorView, toolbarBinding, linearProgressIndicator, pubbleAppWebView);
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when any lookup returns null. For example, if only the web view is
                // absent, missingId is still the web_view ID and the message ends with its
                // resource name.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
            case 2:
                KProperty<Object>[] kPropertyArr3 = ReadArticlesFragment.bindingDelegates;
                ReadArticlesFragment readArticlesFragment = (ReadArticlesFragment) currentFragment;
                Intrinsics.checkNotNullParameter(readArticlesFragment, "this$0");
                // Reading the view model through its lazy holder creates it on first use.
                NavigationViewModel navigationViewModel = (NavigationViewModel) readArticlesFragment.navigationViewModel.getValue();
                // The adapter's click callback is a function reference that calls
                // NavigationViewModel.navigate with the clicked teaser.
                return new ArticleTeaserAdapter(new NavigationClickRef(1, navigationViewModel, NavigationViewModel.class, "navigate", "navigate(Lnl/selsaren/pubble/core_ui/teaser/model/Teaser;)V", 0));
            default:
                KProperty<Object>[] kPropertyArr4 = SolroLioFragment.delegatedProperties;
                SolroLioFragment solroLioFragment = (SolroLioFragment) currentFragment;
                Intrinsics.checkNotNullParameter(solroLioFragment, "this$0");
                SolroLioViewModel solroLioViewModel = solroLioFragment.getViewModel();
                // A function reference to onNewspaperActionTriggered on this view model, called by
                // the adapter when a newspaper action fires.
                SubscriptionHandler newspapersAdapter = new SubscriptionHandler(1, solroLioViewModel, SolroLioViewModel.class, "onNewspaperActionTriggered", "onNewspaperActionTriggered(Lnl/selsaren/pubble/domain/model/Newspaper;Z)V", 0);
                DateFormatter dateFormatter2 = solroLioFragment.dateFormatter;
                if (dateFormatter2 != null) {
                    DateChangeHandler dateChangeHandler = new DateChangeHandler(2, dateFormatter2, DateFormatHelper.class, "formatDateAs", "formatDateAs(Lnl/selsaren/pubble/domain/dateformatter/DisplayDateFormatter;Lnl/selsaren/pubble/core_ui/enums/FormatOption;Ljava/util/Date;)Ljava/lang/String;", 1);
                    NewspapersAdapter newspapersAdapter2 = new NewspapersAdapter(newspapersAdapter, dateChangeHandler);
                    // The listener is built from both the fragment and the adapter, mirroring the
                    // search branch.
                    newspapersAdapter2.addLoadStateListener(new SolroLioStateHandler(solroLioFragment, newspapersAdapter2));
                    return newspapersAdapter2;
                }
                // Same failure as the search branch when dateFormatter is not yet set.
                Intrinsics.throwUninitializedPropertyAccessException("dateFormatter");
                throw null;
        }
    }
}
