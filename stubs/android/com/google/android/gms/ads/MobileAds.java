// Stand-in for the Google Mobile Ads SDK (play-services-ads API, which no registry here serves):
// only the members the app calls. It shows no ads and contacts nothing.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    /** Does nothing: there is no ad service behind this stand-in. */
    public static void initialize(Context context) {
    }

    /** Does nothing: no ad requests are made. */
    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }

    /** Does nothing: no ads are shown in web views. */
    public static void registerWebView(android.webkit.WebView webView) {
    }
}
