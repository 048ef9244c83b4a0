// Stand-in for Google Mobile Ads (com.google.android.gms.ads, from play-services-ads, which no registry here
// serves): only the members that the app calls. A plain stand-in: it loads and shows no ads.
package com.google.android.gms.ads.admanager;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import com.google.android.gms.ads.AdRequest;

public final class AdManagerAdRequest extends AdRequest {
    private final Map<String, String> customTargeting;

    private AdManagerAdRequest(String contentUrl, Map<String, String> customTargeting) {
        super(contentUrl);
        this.customTargeting = Collections.unmodifiableMap(customTargeting);
    }

    public static final class Builder {
        private String contentUrl;
        private final Map<String, String> customTargeting = new HashMap<>();

        public Builder setContentUrl(String contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        public Builder addCustomTargeting(String key, String value) {
            customTargeting.put(key, value);
            return this;
        }

        public AdManagerAdRequest build() {
            return new AdManagerAdRequest(contentUrl, customTargeting);
        }
    }
}
