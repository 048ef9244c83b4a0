/*
 * Builds Piwik hits from a set of default query parameters plus each call's own parameters, and
 * sends them over HTTP. The constructor reads the user settings from the shared preferences. It
 * creates the visitor id and first-visit time when they are absent, stores them there and then
 * fills the defaults. track merges the parameters and builds the URL on the caller's thread. It
 * then hands the request to one background thread, so hits go out one at a time in call order.
 */
package app.analytics;

import android.content.SharedPreferences;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import timber.log.Timber;

/**
 * Sends hits to the Piwik endpoint of its config. Every hit carries the tracker's default query
 * parameters (site id, visitor id, user id, e-mail) under its own values. Without a config no hit
 * is sent.
 */
public final class Tracker {
    public final TrackerPreferences piwik;
    public final TrackerConfig config;
    public final QueryParameters queryParams = new QueryParameters();
    public boolean anonymization;
    public String userId;
    public String email;
    public boolean refreshDimensions;
    public boolean prefixScreenPaths;
    private final Random random = new Random();
    private final ExecutorService dispatcher = Executors.newSingleThreadExecutor();

    public Tracker(TrackerPreferences piwik, TrackerConfig config) {
        this.piwik = piwik;
        this.config = config;
        // piwik must be assigned before this call, because preferences() reads its prefs.
        SharedPreferences prefs = preferences();
        this.anonymization = prefs.getBoolean("tracker.anonymization", false);
        this.userId = prefs.getString("tracker.userid", null);
        this.email = prefs.getString("tracker.email", null);
        String visitorId = prefs.getString("tracker.visitorid", null);
        if (visitorId == null) {
            // Takes the 32 hex digits of a random UUID without dashes and keeps the first 16; they
            // are stored, so later starts use the same id.
            visitorId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            prefs.edit().putString("tracker.visitorid", visitorId).apply();
        }
        long firstVisit = prefs.getLong("tracker.firstvisit", -1L);
        if (firstVisit == -1L) {
            // -1 marks that no value is stored yet; the time is kept in seconds since the epoch.
            firstVisit = System.currentTimeMillis() / 1000;
            prefs.edit().putLong("tracker.firstvisit", firstVisit).apply();
        }
        if (config != null) {
            queryParams.setIntParam(1, config.siteId);
        }
        queryParams.setParam(2, "1");
        queryParams.setParam(7, "1");
        queryParams.setParam(5, visitorId);
        queryParams.setIdTimestamp(firstVisit);
        queryParams.setParam(18, userId);
        queryParams.setParam(52, email);
    }

    public SharedPreferences preferences() {
        return piwik.prefs;
    }

    public void track(QueryParameters trackMe) {
        if (config == null) {
            return;
        }
        QueryParameters hit = new QueryParameters(queryParams);
        ((HashMap) hit.map).putAll((HashMap) trackMe.map);
        hit.setIntParam(6, random.nextInt(100000));
        if (anonymization) {
            hit.setParam(18, null);
            hit.setParam(51, null);
            hit.setParam(52, null);
        }
        final String url = buildUrl(hit);
        dispatcher.execute(() -> send(url));
    }

    private String buildUrl(QueryParameters hit) {
        StringBuilder sb = new StringBuilder(config.apiUrl);
        // Appends to an existing query with '&' and otherwise starts one with '?'. The pairs
        // follow in the map's iteration order, which a HashMap does not fix.
        sb.append(config.apiUrl.contains("?") ? "&" : "?");
        boolean first = true;
        for (Map.Entry<String, String> entry : ((HashMap<String, String>) hit.map).entrySet()) {
            if (!first) {
                sb.append("&");
            }
            first = false;
            sb.append(encode(entry.getKey())).append("=").append(encode(entry.getValue()));
        }
        return sb.toString();
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported on the JVM, so this line is not expected to be reached.
            throw new IllegalStateException(e);
        }
    }

    private void send(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // Reading the response code sends the request; an IOException is only logged, and the
            // hit is not retried.
            int code = connection.getResponseCode();
            Timber.tag("PIWIK:Tracker").d("Hit sent (%d): %s", code, url);
        } catch (IOException e) {
            Timber.tag("PIWIK:Tracker").e(e, "Hit failed: %s", url);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
