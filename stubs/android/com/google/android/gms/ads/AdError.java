// Stand-in for Google Mobile Ads (com.google.android.gms.ads, from play-services-ads, which no registry here
// serves): only the members that the app calls. A plain stand-in: it loads and shows no ads.
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
