/*
 * Each create call fetches the process-wide TrackerPreferences and derives an optional
 * TrackerConfig from ApplicationDetails. It then hands both, with a new PiwikTracker, to
 * PiwikEventTracker.
 */
package trackerfactories;

import analytics2.PiwikEventTracker;

import android.content.Context;

import app.analytics.TrackerConfig;
import app.analytics.TrackerPreferences;
import app.config.ApplicationDetails;
import app.tracking.PiwikTracker;

import kotlin.jvm.internal.Intrinsics;

import trackingmodule.TrackingModule;

/**
 * Builds the Piwik event tracker on the shared "pro.piwik.sdk" preferences, sending to the
 * application's Piwik server and site id. Without both the tracker sends nothing.
 */
public final class PiwikTrackerFactory {
    public static PiwikEventTracker create(TrackingModule module, Context context, ApplicationDetails details) {
        // module is only null-checked: getClass throws NullPointerException when it is null.
        module.getClass();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(details, "applicationDetails");
        TrackerPreferences piwik;
        // Locking on the class lets concurrent first calls create only one instance.
        synchronized (TrackerPreferences.class) {
            if (TrackerPreferences.instance == null) {
                TrackerPreferences.instance = new TrackerPreferences(context);
            }
            piwik = TrackerPreferences.instance;
        }
        String serverUrl = details.getPiwikServerUrl();
        String siteId = details.getPiwikSiteId();
        TrackerConfig config = null;
        // A missing or blank value leaves config null; for example, a server URL with an empty
        // site id gives no config.
        if (serverUrl != null && !serverUrl.isBlank() && siteId != null && !siteId.isBlank()) {
            // The site id must be numeric after trimming: " 7 " gives 7, while "abc" throws
            // NumberFormatException out of create.
            config = new TrackerConfig(serverUrl, Integer.parseInt(siteId.trim()), "Default Tracker");
        }
        return new PiwikEventTracker(piwik, config, new PiwikTracker());
    }
}
