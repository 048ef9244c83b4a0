// Stand-in for Google Mobile Ads (com.google.android.gms.ads, from play-services-ads, which no registry here
// serves): only the members that the app calls. A plain stand-in: it loads and shows no ads.
package com.google.android.gms.ads;

/** Ad events; every callback does nothing unless overridden. */
public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdImpression() {
    }
}
