package app.analytics;

/**
 * Where a tracker sends its hits: the Piwik endpoint, the site id and the tracker's name.
 */
public final class TrackerConfig {
    public final String apiUrl;
    public final int siteId;
    public final String trackerName;

    public TrackerConfig(String apiUrl, int siteId, String trackerName) {
        this.apiUrl = apiUrl;
        this.siteId = siteId;
        this.trackerName = trackerName;
    }
}
