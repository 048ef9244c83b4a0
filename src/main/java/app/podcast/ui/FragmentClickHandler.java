/*
 * Click listener whose action depends on kind and on the fragment it was built with. Kind 0
 * navigates up from the episode fragment, and kind 1 marks a click on the account view model. Any
 * other kind navigates from the authentication fragment by a fixed action id.
 */
package app.podcast.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;
import nl.selsaren.pubble.account.ui.AccountFragment;
import nl.selsaren.pubble.account.ui.authentication.AuthenticationFragment;
import nl.selsaren.pubble.podcast.ui.fragments.PodcastEpisodeFragment;

public final class FragmentClickHandler implements View.OnClickListener {
    public final Fragment fragment;
    public final int kind;

    public FragmentClickHandler(int i, Fragment fragment) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        switch (this.kind) {
            case 0: {
                PodcastEpisodeFragment episodeFragment = (PodcastEpisodeFragment) fragment;
                NavHostFragment.findNavController(episodeFragment).navigateUp();
                return;
            }
            case 1: {
                AccountFragment accountFragment = (AccountFragment) fragment;
                // Every click sets the same TRUE value; nothing here toggles it or resets it.
                accountFragment.getViewModel().clickEvent.setValue(Boolean.TRUE);
                return;
            }
            default: {
                AuthenticationFragment authenticationFragment = (AuthenticationFragment) fragment;
                // ActionOnlyNavDirections carries just the action id and no arguments.
                NavHostFragment.findNavController(authenticationFragment).navigate(new ActionOnlyNavDirections(2131361849));
                return;
            }
        }
    }
}
