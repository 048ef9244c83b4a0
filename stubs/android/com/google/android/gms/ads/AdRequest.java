// Stand-in for Google Mobile Ads (com.google.android.gms.ads, from play-services-ads, which no registry here
// serves): only the members that the app calls. A plain stand-in: it loads and shows no ads.
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;

    private final String contentUrl;

    protected AdRequest(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public static class Builder {
        private String contentUrl;

        public Builder setContentUrl(String contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(contentUrl);
        }
    }
}
