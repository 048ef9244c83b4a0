/*
 * Zero-argument callback that runs the secondary action of a WebAdvertisementsFragment's adapter
 * and returns Unit.INSTANCE. It holds the fragment, not the adapter, so getAdapter is called again
 * on each invocation.
 */
package app.ads.adapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.Unit;
import nl.selsaren.pubble.webadvertisements.ui.WebAdvertisementsFragment;
import kotlin.jvm.functions.Function0;

public final class AdsSecondaryAction implements Function0 {
    public final WebAdvertisementsFragment fragment;

    public AdsSecondaryAction(WebAdvertisementsFragment webAdvertisementsFragment) {
        this.fragment = webAdvertisementsFragment;
    }

    @Override
    public final Object invoke() {
        KProperty<Object>[] delegatedProperties = WebAdvertisementsFragment.bindingDelegates;
        WebAdvertisementsFragment webAdvertisementsFragment = this.fragment;
        Intrinsics.checkNotNullParameter(webAdvertisementsFragment, "this$0");
        // Any adapter replacement between clicks is picked up here, because the lookup happens at
        // call time.
        webAdvertisementsFragment.getAdapter().onSecondaryAction();
        return Unit.INSTANCE;
    }
}
