/*
 * Handles three fragment clicks, chosen by kind. 0 steps the reader back one page, 1 leaves
 * onboarding and starts the completion work, and any other value toggles playback in the mini
 * player. The stored Fragment is cast to the class that branch needs, so a kind that does not
 * match its fragment fails with ClassCastException on click.
 */
package app.reader;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.navigation.fragment.NavHostFragment;
import nl.selsaren.newspaperreader.ui.reader.ReaderFragment;
import nl.selsaren.newspaperreader.ui.reader.ReaderViewModel;
import nl.selsaren.pubble.onboarding.ui.OnboardingFragment;
import nl.selsaren.pubble.onboarding.ui.OnboardingViewModel;
import nl.selsaren.pubble.player.ui.MiniPlayerFragment;
import nl.selsaren.pubble.player.ui.PlayerViewModel;
import onboarding.OnboardingCompletedCoroutine;

public final class FragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final Fragment fragment;

    public FragmentClickListener(int n, Fragment fragment) {
        this.kind = n;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ReaderViewModel viewModel = ((ReaderFragment) this.fragment).getViewModel();
                int selectedIndex = viewModel.selectedIndex;
                // Index 0 is the first page, so there is nothing before it to select.
                if (selectedIndex == 0) return;
                viewModel.onPageSelected(selectedIndex - 1, true);
                return;
            }
            case 1: {
                OnboardingFragment onboardingFragment = (OnboardingFragment) this.fragment;
                // Navigation happens first. The completion coroutine is then launched on the view
                // model's scope with default start, so onClick returns without waiting for it.
                NavHostFragment.findNavController(onboardingFragment).navigateUp();
                OnboardingViewModel onboardingViewModel = onboardingFragment.getOnboardingViewModel();
                BuildersKt.launch(ViewModelKt.getViewModelScope(onboardingViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OnboardingCompletedCoroutine(onboardingViewModel, null));
                return;
            }
            default: {
                MiniPlayerFragment miniPlayerFragment = (MiniPlayerFragment) this.fragment;
                ((PlayerViewModel) miniPlayerFragment.viewModelDelegate.getValue()).playerManager.togglePlayback();
                return;
            }
        }
    }
}
