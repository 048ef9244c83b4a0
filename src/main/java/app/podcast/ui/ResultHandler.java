/*
 * Handles a single-argument callback on a captured fragment, with the action chosen by the
 * constructor's int. Kind 0 submits paging data to the podcast adapter under the fragment's view
 * lifecycle. Kind 1 opens the article screen for an article teaser and only logs for a podcast
 * item. Kind 2 forwards a date to the web advertisements fragment under the "till" key. Any other
 * kind shows a SolroLio load state through the refresh spinner, the newspaper list and the error
 * view. The argument and the fragment are cast to each branch's types, so mismatched pairs throw
 * ClassCastException.
 */
package app.podcast.ui;

import androidx.paging.PagingData;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavController;
import androidx.navigation.NavOptionsBuilderKt;
import androidx.navigation.fragment.NavHostFragment;
import timber.log.Timber;

import java.util.Date;

import kotlin.NoWhenBranchMatchedException;

import app.podcast.adapter.PodcastFeedAdapter;
import app.search2.NavOptionsInitializer;
import solrolio.ui.NavigateHomeAction;
import solrolio.ui.NewspapersAdapter;
import solrolio.ui.ReloadAction;
import searchitems.ArticleTeaserItem;
import searchitems.ListItem;
import searchitems.PodcastItem;
import uistate.LoadState;

import nl.selsaren.pubble.R;
import nl.selsaren.pubble.core_ui.error.ErrorView;
import nl.selsaren.pubble.core_ui.error.ErrorViewType;
import nl.selsaren.pubble.solrolio.ui.SolroLioFragment;
import nl.selsaren.pubble.podcast.ui.fragments.PodcastFragment;
import nl.selsaren.pubble.search.ui.SearchFragment;
import nl.selsaren.pubble.webadvertisements.ui.WebAdvertisementsFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ResultHandler implements Function1 {
    public final int kind;
    /**
     * Its runtime type must match the kind: PodcastFragment for 0, SearchFragment for 1,
     * WebAdvertisementsFragment for 2, SolroLioFragment otherwise.
     */
    public final Fragment fragment;

    public ResultHandler(int i, Fragment fragment) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // 0 is View.VISIBLE. It is switched to 8 (View.GONE) below when the state is not a
        // Failure.
        int visible = 0;
        Unit unit = Unit.INSTANCE;
        Fragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                PagingData pagingData = (PagingData) obj;
                KProperty<Object>[] kPropertyArr = PodcastFragment.bindingDelegates;
                PodcastFragment podcastFragment = (PodcastFragment) fragment;
                Intrinsics.checkNotNullParameter(podcastFragment, "this$0");
                PodcastFeedAdapter podcastFeedAdapter = (PodcastFeedAdapter) podcastFragment.adapter.getValue();
                // getViewLifecycleOwner throws when no view exists, so this branch must run while
                // the fragment has a view.
                LifecycleOwner lifecycleOwner = podcastFragment.getViewLifecycleOwner();
                Lifecycle lifecycle = lifecycleOwner.getLifecycle();
                Intrinsics.checkNotNull(pagingData);
                // Submits with the view lifecycle. pagingData
                // is checked for null first.
                podcastFeedAdapter.submitData(lifecycle, pagingData);
                return Unit.INSTANCE;
            case 1:
                ListItem listItem = (ListItem) obj;
                KProperty<Object>[] kPropertyArr2 = SearchFragment.delegatedProperties;
                SearchFragment searchFragment = (SearchFragment) fragment;
                Intrinsics.checkNotNullParameter(searchFragment, "this$0");
                Intrinsics.checkNotNullParameter(listItem, "it");
                // A teaser navigates, a podcast item only logs, and any other ListItem subtype
                // throws NoWhenBranchMatchedException.
                if (listItem instanceof ArticleTeaserItem) {
                    ArticleTeaserItem articleTeaserItem = (ArticleTeaserItem) listItem;
                    NavController navController = NavHostFragment.findNavController(searchFragment);
                    Bundle bundle = new Bundle();
                    // The article screen receives the teaser's id under the "articleId" key.
                    bundle.putInt("articleId", articleTeaserItem.articleId);
                    navController.navigate(R.id.articleFragment, bundle, NavOptionsBuilderKt.navOptions(new NavOptionsInitializer()));
                } else if (listItem instanceof PodcastItem) {
                    // Logs an error and does not navigate, so clicking a podcast result leaves the
                    // search screen as it is.
                    Timber.e("Missing #navigateToPodcastFragment for " + ((PodcastItem) listItem));
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return unit;
            case 2:
                Date date = (Date) obj;
                KProperty<Object>[] kPropertyArr3 = WebAdvertisementsFragment.bindingDelegates;
                WebAdvertisementsFragment webAdvertisementsFragment = (WebAdvertisementsFragment) fragment;
                Intrinsics.checkNotNullParameter(webAdvertisementsFragment, "this$0");
                // The date is passed on unchanged, and it may be null because the cast does not
                // check it.
                webAdvertisementsFragment.dispatchDateSelection("till", date);
                return unit;
            default:
                LoadState loadState = (LoadState) obj;
                KProperty<Object>[] kPropertyArr4 = SolroLioFragment.delegatedProperties;
                SolroLioFragment solroLioFragment = (SolroLioFragment) fragment;
                Intrinsics.checkNotNullParameter(solroLioFragment, "this$0");
                // The spinner shows only for Loading, so Success and Failure both stop it.
                solroLioFragment.getBinding21().swipeRefreshLayout.setRefreshing(loadState instanceof LoadState.Loading);
                View newspaperRecyclerView = solroLioFragment.getBinding21().newspaperRecyclerView;
                Intrinsics.checkNotNullExpressionValue(newspaperRecyclerView, "newspaperRecyclerView");
                // Shown only for Success. For example, a Loading state hides the list and shows
                // only the spinner.
                newspaperRecyclerView.setVisibility(loadState instanceof LoadState.Success ? 0 : 8);
                View errorView = solroLioFragment.getBinding21().errorView;
                Intrinsics.checkNotNullExpressionValue(errorView, "errorView");
                boolean z2 = loadState instanceof LoadState.Failure;
                if (!z2) {
                    visible = 8;
                }
                // Any state other than Failure hides the error view, so Loading hides both the
                // list and the error.
                errorView.setVisibility(visible);
                if (z2) {
                    ErrorViewType errorViewType = ((LoadState.Failure) loadState).errorViewType;
                    ErrorView errorView2 = solroLioFragment.getBinding21().errorView;
                    // The error UI is refreshed for the failure's type before the actions are
                    // attached.
                    ErrorView.refreshErrorUI(errorView2, errorViewType);
                    // The first action calls the fragment's navigateToDownloadsOverview and the
                    // second calls refresh on the newspapers adapter, so a retry reloads the list
                    // without a new fragment.
                    ErrorView.setActions$default(errorView2, new NavigateHomeAction(0, solroLioFragment, SolroLioFragment.class, "navigateToDownloadsOverview", "navigateToDownloadsOverview()V", 0), new ReloadAction(0, (NewspapersAdapter) solroLioFragment.headerProvider.getValue(), NewspapersAdapter.class, "refresh", "refresh()V", 0), null, 4);
                }
                return unit;
        }
    }
}
