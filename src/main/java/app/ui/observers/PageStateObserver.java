/*
 * Runs one of three callbacks, chosen by kind, with the target cast to the type for that kind.
 * Kind 0 passes the append load state of combined states to a footer adapter. Kind 1 reports
 * whether a page index reaches the last onboarding region. Any other kind sets the mini player's
 * progress bar. Kind 1 returns a Boolean, and the other kinds return Unit.
 */
package app.ui.observers;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadStateAdapter;

import kotlin.reflect.KProperty;

import java.util.List;

import nl.selsaren.pubble.onboarding.ui.OnboardingViewModel;
import nl.selsaren.pubble.player.ui.MiniPlayerFragment;

import kotlin.Unit;

/**
 * PageStateObserver updates a load state footer, checks for the last onboarding page,
 * or sets the mini player's progress, depending on its kind
 */

public final class PageStateObserver implements Function1 {
    public final int kind;
    public final Object target;

    public PageStateObserver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                CombinedLoadStates loadStates = (CombinedLoadStates) obj;

                LoadStateAdapter media = (LoadStateAdapter) obj2;
                Intrinsics.checkNotNullParameter(media, "$footer");
                Intrinsics.checkNotNullParameter(loadStates, "loadStates");
                // Only the append state reaches the footer, so it reflects loading and errors for
                // pages added at the end, not for a refresh.
                media.setLoadState(loadStates.getAppend());
                return Unit.INSTANCE;
            case 1:
                OnboardingViewModel onboardingViewModel = (OnboardingViewModel) obj2;
                Intrinsics.checkNotNullParameter(onboardingViewModel, "this$0");
                int intValue = ((Integer) obj).intValue();
                List list = (List) onboardingViewModel.regionState.getValue();
                // The last index is size minus 1; with no region list the bound is -1, so any
                // index of 0 or more counts as last. For example, with 3 regions index 2 gives
                // true and index 1 gives false.
                if (intValue >= (list != null ? list.size() - 1 : -1)) {
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            default:
                KProperty<Object>[] kPropertyArr = MiniPlayerFragment.bindingProperties;
                MiniPlayerFragment miniPlayerFragment = (MiniPlayerFragment) obj2;
                Intrinsics.checkNotNullParameter(miniPlayerFragment, "this$0");
                // The Integer goes straight to setProgress without scaling, so it must already be
                // in the bar's range.
                miniPlayerFragment.getBinding25().progressBar.setProgress(((Integer) obj).intValue());
                return Unit.INSTANCE;
        }
    }
}
