package app.ui.observers;

import K7.Function1;

import L7.Intrinsics;

import N1.Q;
import N1.v_2;

import S7.KProperty;

import android.view.View;

import nl.selsaren.pubble.player.ui.MiniPlayerFragment;

import x7.Unit;

/**
 * ViewStateObserver responds to observed view state updates
 */

public final class ViewStateObserver implements Function1 {
    public final int kind;
    public final Object target;

    public ViewStateObserver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        // Kind 0 treats the target as a footer and the input as load states. Any other kind treats
        // the target as a MiniPlayerFragment and the input as a Boolean.
        switch (i) {
            case 0:
                v_2 loadStates = (v_2) obj;
                Q media = (Q) obj2;
                Intrinsics.f("$footer", media);
                Intrinsics.f("loadStates", loadStates);
                media.C(loadStates.c);
                return Unit.a;
            default:
                KProperty<Object>[] kPropertyArr = MiniPlayerFragment.bindingProperties;
                MiniPlayerFragment miniPlayerFragment = (MiniPlayerFragment) obj2;
                Intrinsics.f("this$0", miniPlayerFragment);
                View loadingIndicator = miniPlayerFragment.getBinding25().loadingIndicator;
                Intrinsics.e("loadingIndicator", loadingIndicator);
                // True shows the indicator. False hides it with GONE (8), so it takes no layout
                // space.
                loadingIndicator.setVisibility(((Boolean) obj).booleanValue() ? 0 : 8);
                return Unit.a;
        }
    }
}
