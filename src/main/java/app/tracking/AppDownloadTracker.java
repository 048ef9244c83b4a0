package app.tracking;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Reports an app install hit carrying the app label, the version and the configured source.
 */
public final class AppDownloadTracker {
    public final Context context;
    public final Object lock = new Object();
    public final PackageInfo packageInfo;
    public final Ae.d_2 parent;
    public final SharedPreferences prefs;
    public final String source;

    public AppDownloadTracker(Ae.d_2 trackerConfig) throws PackageManager.NameNotFoundException {
        this.source = "App install";
        Ae.a_2 trackerPreferences = trackerConfig.a;
        Context context = trackerPreferences.b;
        PackageInfo packageInfo = null;
        // A missing own package is logged and rethrown unchecked. The constructor therefore never
        // finishes with a null packageInfo.
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            He.a_2.a("PIWIK:DownloadTrackingHelper").d(e);
            throw new RuntimeException(e);
        }
        this.parent = trackerConfig;
        PackageInfo packageInfo2 = packageInfo;
        this.context = trackerPreferences.b;
        this.prefs = trackerConfig.b();
        this.packageInfo = packageInfo2;
        packageInfo2.packageName.equals(this.context.getPackageName());
    }

    /**
     * Returns the app label with all whitespace removed, so "My App" becomes "MyApp". It returns
     * null if reading the label throws.
     */
    public final String getAppName() {
        try {
            return this.context.getApplicationInfo().loadLabel(this.context.getPackageManager()).toString().replaceAll("\\s", "");
        } catch (Exception e) {
            return null;
        }
    }

    public final void track(Ae.c_2 queryParameters) {
        He.a_2.a("PIWIK:DownloadTrackingHelper").b("Tracking app download...");
        String appName = getAppName();
        String packageName = (appName == "" || getAppName() == null) ? this.packageInfo.packageName : getAppName();
        queryParameters.e(36, this.source);
        // Combines the version name and version code, so name 2.1 with code 45 gives "version 2.1
        // (45)".
        queryParameters.e(37, "version " + this.packageInfo.versionName + " (" + Integer.toString(this.packageInfo.versionCode) + ")");
        queryParameters.e(38, packageName);
        this.parent.e(queryParameters);
        He.a_2.a("PIWIK:DownloadTrackingHelper").b("... app download tracked.");
    }
}
