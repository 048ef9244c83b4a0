package app.ui.observers;

import K7.Function1;

import L7.Intrinsics;

import N1.Q;
import N1.v_2;

import S7.KProperty;

import java.util.List;

import nl.selsaren.pubble.onboarding.ui.OnboardingViewModel;
import nl.selsaren.pubble.player.ui.MiniPlayerFragment;

import x7.Unit;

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
        // Kind 0 updates the footer as ViewStateObserver does. Kind 1 returns a Boolean, and any
        // other kind sets progress.
        switch (i) {
            case 0:
                v_2 loadStates = (v_2) obj;

                Q media = (Q) obj2;
                Intrinsics.f("$footer", media);
                Intrinsics.f("loadStates", loadStates);
                media.C(loadStates.c);
                return Unit.a;
            case 1:
                OnboardingViewModel onboardingViewModel = (OnboardingViewModel) obj2;
                Intrinsics.f("this$0", onboardingViewModel);
                int intValue = ((Integer) obj).intValue();
                List list = (List) onboardingViewModel.regionState.d();
                // With n regions this is true once the index reaches n - 1. For example, with 4
                // regions index 3 counts as last. Before the region list is set, the threshold is
                // -1, so every non-negative index counts as last.
                if (intValue >= (list != null ? list.size() - 1 : -1)) {
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            default:
                KProperty<Object>[] kPropertyArr = MiniPlayerFragment.bindingProperties;
                MiniPlayerFragment miniPlayerFragment = (MiniPlayerFragment) obj2;
                Intrinsics.f("this$0", miniPlayerFragment);
                // The Integer value goes to the progress bar unchanged.
                miniPlayerFragment.getBinding25().progressBar.setProgress(((Integer) obj).intValue());
                return Unit.a;
        }
    }
}
