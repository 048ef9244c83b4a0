// Stand-in for Google's User Messaging Platform (com.google.android.ump, which no registry here
// serves): only the members that the app calls. A plain stand-in that lets the code run: no consent
// form exists here, so consent is not required and the information update succeeds at once.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    /** No consent form exists here: the listener hears at once that the form closed without error. */
    public static void loadAndShowConsentFormIfRequired(Activity activity,
            ConsentForm.OnConsentFormDismissedListener onConsentFormDismissedListener) {
        onConsentFormDismissedListener.onConsentFormDismissed(null);
    }

    /** No privacy options form exists here: the listener hears at once that it closed without error. */
    public static void showPrivacyOptionsForm(Activity activity,
            ConsentForm.OnConsentFormDismissedListener onConsentFormDismissedListener) {
        onConsentFormDismissedListener.onConsentFormDismissed(null);
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation() {
            @Override
            public int getConsentStatus() {
                return ConsentStatus.NOT_REQUIRED;
            }

            @Override
            public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
                    OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
                onSuccess.onConsentInfoUpdateSuccess();
            }
        };
    }
}
