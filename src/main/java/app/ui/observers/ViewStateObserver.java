/*
 * Runs one of two callbacks, chosen by kind: kind 0 hands the append load state of combined states
 * to a footer adapter, and any other kind shows or hides the mini player's loading indicator. The
 * target object is cast to the footer or the mini player fragment to match the kind, and both
 * paths return Unit.
 */
package app.ui.observers;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadStateAdapter;

import kotlin.reflect.KProperty;

import android.view.View;

import nl.selsaren.pubble.player.ui.MiniPlayerFragment;

import kotlin.Unit;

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
        switch (i) {
            case 0:
                CombinedLoadStates loadStates = (CombinedLoadStates) obj;
                LoadStateAdapter media = (LoadStateAdapter) obj2;
                Intrinsics.checkNotNullParameter(media, "$footer");
                Intrinsics.checkNotNullParameter(loadStates, "loadStates");
                // As in the footer case of PageStateObserver, refresh states never reach the
                // footer.
                media.setLoadState(loadStates.getAppend());
                return Unit.INSTANCE;
            default:
                KProperty<Object>[] kPropertyArr = MiniPlayerFragment.bindingProperties;
                MiniPlayerFragment miniPlayerFragment = (MiniPlayerFragment) obj2;
                Intrinsics.checkNotNullParameter(miniPlayerFragment, "this$0");
                View loadingIndicator = miniPlayerFragment.getBinding25().loadingIndicator;
                Intrinsics.checkNotNullExpressionValue(loadingIndicator, "loadingIndicator");
                // true makes the indicator VISIBLE (0) and false makes it GONE (8), so a hidden
                // indicator takes no layout space.
                loadingIndicator.setVisibility(((Boolean) obj).booleanValue() ? 0 : 8);
                return Unit.INSTANCE;
        }
    }
}
