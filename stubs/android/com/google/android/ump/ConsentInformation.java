// Stand-in for Google's User Messaging Platform (UMP, which no registry here serves): only the
// members the app calls.
package com.google.android.ump;

public interface ConsentInformation {
    /** The consent status values the app compares against. */
    final class ConsentStatus {
        public static final int UNKNOWN = 0;
        public static final int NOT_REQUIRED = 1;
        public static final int REQUIRED = 2;
        public static final int OBTAINED = 3;

        private ConsentStatus() {
        }
    }

    int getConsentStatus();
}
