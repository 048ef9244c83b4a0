// Stand-in for the comScore Analytics SDK (com.comscore), which no registry here serves: the
// members the app calls, doing nothing.
package com.comscore;

import java.util.Map;

public final class Analytics {
    private static final Configuration CONFIGURATION = new Configuration();

    private Analytics() {
    }

    public static Configuration getConfiguration() {
        return CONFIGURATION;
    }

    public static void notifyViewEvent(Map<String, String> labels) {
    }
}
