/*
 * Reports one install of the running app to the analytics tracker. The constructor reads the app's
 * PackageInfo for its own package name and keeps the tracker, its context and its
 * SharedPreferences. track then fills three parameters of a given QueryParameters with a fixed
 * source label, a version string and the app name, and hands it to the parent tracker.
 */
package app.tracking;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.analytics.QueryParameters;
import app.analytics.Tracker;
import app.analytics.TrackerPreferences;

import timber.log.Timber;

public final class AppDownloadTracker {
    public final Context context;
    public final Object lock = new Object();
    public final PackageInfo packageInfo;
    public final Tracker parent;
    public final SharedPreferences prefs;
    public final String source;

    public AppDownloadTracker(Tracker trackerConfig) throws PackageManager.NameNotFoundException {
        this.source = "App install";
        TrackerPreferences trackerPreferences = trackerConfig.piwik;
        Context context = trackerPreferences.context;
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Looking up the app's own package should not fail; if it does, the error is logged
            // and rethrown unchecked, so construction fails and no tracker exists.
            Timber.tag("PIWIK:DownloadTrackingHelper").e(e);
            throw new RuntimeException(e);
        }
        this.parent = trackerConfig;
        PackageInfo packageInfo2 = packageInfo;
        this.context = trackerPreferences.context;
        this.prefs = trackerConfig.preferences();
        this.packageInfo = packageInfo2;
        packageInfo2.packageName.equals(this.context.getPackageName());
    }

    public final String getAppName() {
        try {
            // Every whitespace character is removed from the label, so "My App" becomes "MyApp";
            // any exception while loading the label yields null.
            return this.context.getApplicationInfo().loadLabel(this.context.getPackageManager()).toString().replaceAll("\\s", "");
        } catch (Exception e) {
            return null;
        }
    }

    public final void track(QueryParameters queryParameters) {
        Timber.tag("PIWIK:DownloadTrackingHelper").d("Tracking app download...");
        String appName = getAppName();
        // An empty or null label falls back to the package name, so parameter 38 always gets a
        // name.
        String packageName = ("".equals(appName) || getAppName() == null) ? this.packageInfo.packageName : getAppName();
        queryParameters.setParam(36, this.source);
        // For versionName "2.1" and versionCode 30 this gives "version 2.1 (30)".
        queryParameters.setParam(37, "version " + this.packageInfo.versionName + " (" + Integer.toString(this.packageInfo.versionCode) + ")");
        queryParameters.setParam(38, packageName);
        this.parent.track(queryParameters);
        Timber.tag("PIWIK:DownloadTrackingHelper").d("... app download tracked.");
    }
}
