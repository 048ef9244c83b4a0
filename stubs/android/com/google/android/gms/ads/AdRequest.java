// Stand-in for Google Mobile Ads (com.google.android.gms.ads, from play-services-ads, which no registry here
// serves): only the members that the app calls. A plain stand-in: it loads and shows no ads.
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
}
