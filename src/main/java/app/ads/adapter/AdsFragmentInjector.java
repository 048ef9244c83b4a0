/*
 * Declares the injection entry point that supplies a WebAdvertisementsFragment's dependencies.
 */
package app.ads.adapter;

import nl.selsaren.pubble.webadvertisements.ui.WebAdvertisementsFragment;

public interface AdsFragmentInjector {
    void inject(WebAdvertisementsFragment webAdvertisementsFragment);
}
