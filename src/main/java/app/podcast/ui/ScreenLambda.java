/*
 * Runs one of three zero-argument actions, chosen by the constructor's int, on a captured
 * fragment. Kind 0 binds the podcast screen's views from the fragment's root into a
 * FragmentPodcastBinding, and throws with the missing view's resource name when a required child
 * is absent. Kind 1 refetches newsletters and resets the account user data state. Any other kind
 * builds a load-state adapter whose retry action is an AdsSecondaryAction for the web
 * advertisements fragment.
 */
package app.podcast.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.ads.adapter.AdsSecondaryAction;
import app.extensions.ViewFinder;
import app.feed.viewholder.RetryLoadStateAdapter;
import app.podcast.binding.FragmentPodcastBinding;
import uistate.AlertDialogState;

import nl.selsaren.pubble.R;
import nl.selsaren.pubble.account.ui.AccountFragment;
import nl.selsaren.pubble.account.ui.AccountViewModel;
import nl.selsaren.pubble.core_ui.error.ErrorView;
import nl.selsaren.pubble.podcast.ui.fragments.PodcastFragment;
import nl.selsaren.pubble.webadvertisements.ui.WebAdvertisementsFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ScreenLambda implements Function0 {
    public final int kind;
    /**
     * Its runtime type must match the kind: PodcastFragment for 0, AccountFragment for 1,
     * WebAdvertisementsFragment otherwise.
     */
    public final Fragment fragment;

    public ScreenLambda(int i, Fragment fragment) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Fragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                KProperty<Object>[] kPropertyArr = PodcastFragment.bindingDelegates;
                PodcastFragment podcastFragment = (PodcastFragment) fragment;
                Intrinsics.checkNotNullParameter(podcastFragment, "this$0");
                // requireView throws when the fragment has no view, so the binding can only be
                // built after the view is created.
                View root = podcastFragment.requireView();
                // missingId always names the view currently being looked up. For example, if the
                // recycler view is absent, the message names podcast_recycler_view.
                int missingId = R.id.podcast_app_bar;
                // The app bar is checked only for presence and is not stored in the binding.
                if (((AppBarLayout) ViewFinder.findChildViewById(root, R.id.podcast_app_bar)) != null) {
                    missingId = R.id.podcast_list_progress;
                    CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ViewFinder.findChildViewById(root, R.id.podcast_list_progress);
                    if (circularProgressIndicator != null) {
                        missingId = R.id.podcast_list_retry_error_view;
                        ErrorView errorView = (ErrorView) ViewFinder.findChildViewById(root, R.id.podcast_list_retry_error_view);
                        if (errorView != null) {
                            missingId = R.id.podcast_main_divider;
                            // The divider is kept as a plain View, so it is not cast to any widget
                            // type.
                            View divider = ViewFinder.findChildViewById(root, R.id.podcast_main_divider);
                            if (divider != null) {
                                missingId = R.id.podcast_recycler_view;
                                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(root, R.id.podcast_recycler_view);
                                if (recyclerView != null) {
                                    missingId = R.id.toolbar;
                                    MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(root, R.id.toolbar);
                                    if (toolbar != null) {
                                        // The root is cast to ConstraintLayout, so a root of
                                        // another type throws ClassCastException after all lookups
                                        // succeed.
                                        return new FragmentPodcastBinding((ConstraintLayout) root, circularProgressIndicator, errorView, divider, recyclerView, toolbar);
                                    }
                                }
                            }
                        }
                    }
                }
                // Runs only when a lookup returned null, and converts the id to its resource name
                // for the exception message.
                String name = root.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(name));
            case 1:
                KProperty<Object>[] kPropertyArr2 = AccountFragment.bindingProperties;
                AccountFragment accountFragment = (AccountFragment) fragment;
                Intrinsics.checkNotNullParameter(accountFragment, "this$0");
                // The view model is fetched from the fragment at call time.
                AccountViewModel accountViewModel = accountFragment.getAccountViewModel();
                // The fetch starts first, then the user data state is reset to a AlertDialogState with
                // a null value and false. Every call fetches again.
                accountViewModel.fetchNewsletters();
                accountViewModel.mutableUserData.setValue(new AlertDialogState(null, false));
                return Unit.INSTANCE;
            default:
                KProperty<Object>[] kPropertyArr3 = WebAdvertisementsFragment.bindingDelegates;
                WebAdvertisementsFragment webAdvertisementsFragment = (WebAdvertisementsFragment) fragment;
                Intrinsics.checkNotNullParameter(webAdvertisementsFragment, "this$0");
                // Every call creates a new adapter and a new AdsSecondaryAction bound to this
                // fragment.
                return new RetryLoadStateAdapter(new AdsSecondaryAction(webAdvertisementsFragment));
        }
    }
}
