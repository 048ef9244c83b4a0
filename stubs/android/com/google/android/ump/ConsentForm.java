// Stand-in for Google's User Messaging Platform (com.google.android.ump, which no registry here
// serves): only the members that the app calls.
package com.google.android.ump;

public interface ConsentForm {
    /** Called when a consent form closes; the error is null when it closed normally. */
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
