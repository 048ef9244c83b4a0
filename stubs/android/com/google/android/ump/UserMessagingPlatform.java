// Stand-in for Google's User Messaging Platform (UMP, which no registry here serves): only the
// members the app calls. No consent form exists here, so consent is reported as not required.
package com.google.android.ump;

import android.content.Context;

public final class UserMessagingPlatform {
    private static final ConsentInformation NOT_REQUIRED = () -> ConsentInformation.ConsentStatus.NOT_REQUIRED;

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return NOT_REQUIRED;
    }
}
