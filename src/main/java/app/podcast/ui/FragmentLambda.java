/*
 * Runs one of three zero-argument actions, chosen by the constructor's int, on a captured fragment
 * that each branch casts to its own type. Kind 0 retries the podcast episode adapter and returns
 * Unit. Kind 1 returns the from value of the web advertisements query. Any other kind builds an
 * AuthenticationBinding from the authentication fragment's existing binding root, and throws when
 * a required child view is missing.
 */
package app.podcast.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ads.adapter.WebAdvertisementsUiState;
import app.extensions.ViewFinder;
import app.podcast.adapter.PodcastFeedAdapter;
import app.ui.binding2.AuthenticationBinding;

import nl.selsaren.pubble.R;
import nl.selsaren.pubble.account.ui.authentication.AuthenticationFragment;
import nl.selsaren.pubble.podcast.ui.fragments.PodcastEpisodeFragment;
import nl.selsaren.pubble.webadvertisements.ui.WebAdvertisementsFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class FragmentLambda implements Function0 {
    /**
     * 0 and 1 have their own cases, and any other value runs the authentication branch.
     */
    public final int kind;
    /**
     * Its runtime type must match the kind: PodcastEpisodeFragment for 0,
     * WebAdvertisementsFragment for 1, AuthenticationFragment otherwise.
     */
    public final Fragment fragment;

    public FragmentLambda(int i, Fragment fragment) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Fragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                KProperty<Object>[] kPropertyArr = PodcastEpisodeFragment.delegatedProperties;
                PodcastEpisodeFragment podcastEpisodeFragment = (PodcastEpisodeFragment) fragment;
                Intrinsics.checkNotNullParameter(podcastEpisodeFragment, "this$0");
                // Asks the episode adapter to retry, then returns Unit rather than any value from
                // the retry.
                podcastEpisodeFragment.getAdapter().retry();
                return Unit.INSTANCE;
            case 1:
                KProperty<Object>[] kPropertyArr2 = WebAdvertisementsFragment.bindingDelegates;
                WebAdvertisementsFragment webAdvertisementsFragment = (WebAdvertisementsFragment) fragment;
                Intrinsics.checkNotNullParameter(webAdvertisementsFragment, "this$0");
                // Reads the UI state's current value at call time, so later calls can return a
                // different from value after the state changes.
                return webAdvertisementsFragment.getViewModel().getUiState().getValue().getQuery().getFrom();
            default:
                KProperty<Object>[] kPropertyArr3 = AuthenticationFragment.propertyDelegates;
                AuthenticationFragment authenticationFragment = (AuthenticationFragment) fragment;
                Intrinsics.checkNotNullParameter(authenticationFragment, "this$0");
                // The root comes from the fragment's existing binding rather than requireView, so
                // this branch depends on that binding already being available.
                View root = authenticationFragment.getBinding9().root;
                // missingId is updated before each lookup, so if continueButton is absent the
                // message names continueButton, not passwordButton.
                int missingId = R.id.passwordButton;
                TextView textView = (TextView) ViewFinder.findChildViewById(root, R.id.passwordButton);
                if (textView != null) {
                    missingId = R.id.continueButton;
                    Button button = (Button) ViewFinder.findChildViewById(root, R.id.continueButton);
                    if (button != null) {
                        missingId = R.id.logoutButton;
                        TextView textView2 = (TextView) ViewFinder.findChildViewById(root, R.id.logoutButton);
                        if (textView2 != null) {
                            // The root is passed as a plain View, so unlike the other binding
                            // builders this one casts nothing.
                            return new AuthenticationBinding(root, textView, button, textView2);
                        }
                    }
                }
                String name = root.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
    }
}
