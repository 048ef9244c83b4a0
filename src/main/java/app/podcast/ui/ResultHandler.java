package app.podcast.ui;

import N1.G0_2;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.J_2;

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

/**
 * Kind 0 submits podcast paging data, kind 1 handles search item taps, kind 2 forwards an end
 * date, and other values render the newspapers stand load state.
 */
public final class ResultHandler implements K7.l_2 {
    public final int kind;
    public final Fragment fragment;

    public ResultHandler(int i, Fragment fragment) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object b(Object obj) {
        int visible = 0;
        x7.r_2 unit = x7.r_2.a;
        Fragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                G0_2 pagingData = (G0_2) obj;
                S7.j_2<Object>[] kPropertyArr = PodcastFragment.bindingDelegates;
                PodcastFragment podcastFragment = (PodcastFragment) fragment;
                L7.k.f("this$0", podcastFragment);
                PodcastFeedAdapter podcastFeedAdapter = (PodcastFeedAdapter) podcastFragment.adapter.getValue();
                t0.A_2 lifecycleOwner = podcastFragment.p();
                lifecycleOwner.d();
                J_2 lifecycle = lifecycleOwner.e;
                L7.k.c(pagingData);
                // Submits with the lifecycle read from p() after d() is called on it. pagingData
                // is passed through L7.k.c first.
                podcastFeedAdapter.D(lifecycle, pagingData);
                return x7.r_2.a;
            case 1:
                ListItem listItem = (ListItem) obj;
                S7.j_2<Object>[] kPropertyArr2 = SearchFragment.delegatedProperties;
                SearchFragment searchFragment = (SearchFragment) fragment;
                L7.k.f("this$0", searchFragment);
                L7.k.f("it", listItem);
                if (listItem instanceof ArticleTeaserItem) {
                    ArticleTeaserItem articleTeaserItem = (ArticleTeaserItem) listItem;
                    K1.m_2 navController = n4.a_2.c(searchFragment);
                    Bundle bundle = new Bundle();
                    // The article id goes into the bundle under the key "articleId". The receiving
                    // destination must read that same key.
                    bundle.putInt("articleId", articleTeaserItem.articleId);
                    navController.j(R.id.articleFragment, bundle, E4.U_2.c(new NavOptionsInitializer()));
                } else if (listItem instanceof PodcastItem) {
                    He.a_2.a.c("Missing #navigateToPodcastFragment for " + ((PodcastItem) listItem));
                } else {
                    // Any ListItem that is neither ArticleTeaserItem nor PodcastItem throws, so a
                    // new ListItem subtype needs its own branch here.
                    throw new NoWhenBranchMatchedException();
                }
                return unit;
            case 2:
                Date date = (Date) obj;
                S7.j_2<Object>[] kPropertyArr3 = WebAdvertisementsFragment.bindingDelegates;
                WebAdvertisementsFragment webAdvertisementsFragment = (WebAdvertisementsFragment) fragment;
                L7.k.f("this$0", webAdvertisementsFragment);
                // The date is sent under the key "till"; a null obj casts to a null Date without
                // failing here.
                webAdvertisementsFragment.dispatchDateSelection("till", date);
                return unit;
            default:
                LoadState loadState = (LoadState) obj;
                S7.j_2<Object>[] kPropertyArr4 = SolroLioFragment.delegatedProperties;
                SolroLioFragment solroLioFragment = (SolroLioFragment) fragment;
                L7.k.f("this$0", solroLioFragment);
                // The spinner shows only for Loading, the list only for Success (0 is VISIBLE, 8
                // is GONE), and the error view only for Failure. Any other LoadState hides both
                // the list and the error view.
                solroLioFragment.getBinding21().swipeRefreshLayout.setRefreshing(loadState instanceof LoadState.Loading);
                View newspaperRecyclerView = solroLioFragment.getBinding21().newspaperRecyclerView;
                L7.k.e("newspaperRecyclerView", newspaperRecyclerView);
                newspaperRecyclerView.setVisibility(loadState instanceof LoadState.Success ? 0 : 8);
                View errorView = solroLioFragment.getBinding21().errorView;
                L7.k.e("errorView", errorView);
                boolean z2 = loadState instanceof LoadState.Failure;
                if (!z2) {
                    visible = 8;
                }
                errorView.setVisibility(visible);
                // On every Failure the error content is redrawn and its actions are set again.
                // They open the downloads overview and call refresh on the newspapers adapter.
                if (z2) {
                    ErrorViewType errorViewType = ((LoadState.Failure) loadState).errorViewType;
                    ErrorView errorView2 = solroLioFragment.getBinding21().errorView;
                    ErrorView.refreshErrorUI(errorView2, errorViewType);
                    ErrorView.setActions$default(errorView2, new NavigateHomeAction(0, solroLioFragment, SolroLioFragment.class, "navigateToDownloadsOverview", "navigateToDownloadsOverview()V", 0), new ReloadAction(0, (NewspapersAdapter) solroLioFragment.headerProvider.getValue(), NewspapersAdapter.class, "refresh", "refresh()V", 0), null, 4);
                }
                return unit;
        }
    }
}
