package app.ads.adapter;

import L7.k;
import S7.j_2;
import x7.r_2;
import nl.selsaren.pubble.webadvertisements.ui.WebAdvertisementsFragment;

/**
 * No-argument action that calls onSecondaryAction. The adapter is looked up from the fragment each
 * time it runs.
 */
public final class AdsSecondaryAction implements K7.a_2 {
    public final WebAdvertisementsFragment fragment;

    public AdsSecondaryAction(WebAdvertisementsFragment webAdvertisementsFragment) {
        this.fragment = webAdvertisementsFragment;
    }

    @Override
    public final Object e() {
        j_2<Object>[] delegatedProperties = WebAdvertisementsFragment.bindingDelegates;
        WebAdvertisementsFragment webAdvertisementsFragment = this.fragment;
        k.f("this$0", webAdvertisementsFragment);
        webAdvertisementsFragment.getAdapter().onSecondaryAction();
        return r_2.a;
    }
}
