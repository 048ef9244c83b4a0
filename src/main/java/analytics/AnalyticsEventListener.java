/*
 * Receives an event with its source name and a bundle of parameters.
 */
package analytics;

import android.os.Bundle;

public interface AnalyticsEventListener {
    void onEvent(String source, String event, Bundle params);
}
