package trackingmodule;

/**
 * Hilt module of the trackers: Firebase Analytics, Crashlytics, Performance, comScore and Piwik (AppComponent's cases 25 to 30, 49, 50).
 */
public final class TrackingModule {
}
