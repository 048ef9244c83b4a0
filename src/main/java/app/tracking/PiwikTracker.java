/*
 * Builds analytics hits and sends them through a Tracker. Static CustomVariables for dimensions
 * and session variables, a static ConcurrentStore and a static QueryParams are shared by every
 * instance and every hit. Each TrackingHit subclass turns its fields into a QueryParameters built
 * from the owning PiwikTracker's base parameters. TrackingHit.send records the tracker config,
 * optionally refreshes device dimensions, writes dimensions and custom variables onto the base
 * parameters, then calls build and tracks the result unless it is null. DownloadHandler sends a
 * one-off install hit per package version, guarded by a flag in SharedPreferences.
 */
package app.tracking;

import pro.piwik.sdk.extra.CustomVariables;
import pro.piwik.sdk.tools.BuildInfo;
import pro.piwik.sdk.tools.DeviceHelper;
import pro.piwik.sdk.tools.PropertySource;

import app.analytics.QueryParameters;
import app.analytics.Tracker;

import android.content.Context;
import android.os.Build;

import java.util.Map;

public final class PiwikTracker {
    /**
     * Static, so every PiwikTracker and every hit share one set; putDimension adds to it and send
     * never clears it.
     */
    public static final CustomVariables dimensions = new CustomVariables();
    /**
     * Emptied by the next ScreenViewHit.build that finds entries in it, so each entry reaches one
     * screen view only.
     */
    public static final CustomVariables sessionVars = new CustomVariables();
    public static final ConcurrentStore customVars = new ConcurrentStore();
    public static final QueryParams queryParams = new QueryParams();
    /**
     * Base parameters of this instance; send writes dimensions and custom variables here before
     * build runs, and DownloadHandler passes this same object to AppDownloadTracker.track.
     */
    public final QueryParameters tracker = new QueryParameters();

    public static final class ArticleHit extends TrackingHit {
        public final String category = "article";
        public String section;
        public String headline;

        public ArticleHit(PiwikTracker piwikTracker) {
            super(piwikTracker);
        }

        @Override // app.tracking.PiwikTracker.TrackingHit
        public QueryParameters build() {
            // With category fixed to "article", a hit is always built here; section and headline
            // are passed as given, null included.
            if (this.category == null || this.category.length() == 0) {
                return null;
            }
            QueryParameters queryParameters = new QueryParameters(this.tracker.tracker);
            queryParameters.setParam(3, null);
            queryParameters.setParam(32, this.category);
            queryParameters.setParam(33, this.section);
            queryParameters.setParam(34, this.headline);
            return queryParameters;
        }
    }

    public static final class ContentHit extends TrackingHit {
        public final String contentId;

        public ContentHit(PiwikTracker piwikTracker, String contentId) {
            super(piwikTracker);
            this.contentId = contentId;
        }

        @Override // app.tracking.PiwikTracker.TrackingHit
        public QueryParameters build() {
            // No checks are made, so a null contentId is passed on as is and the hit is still
            // tracked.
            QueryParameters queryParameters = new QueryParameters(this.tracker.tracker);
            queryParameters.setParam(26, this.contentId);
            queryParameters.setParam(27, null);
            return queryParameters;
        }
    }

    public static final class DownloadHandler {
        public final PiwikTracker tracker;

        public DownloadHandler(PiwikTracker piwikTracker) {
            this.tracker = piwikTracker;
        }

        /**
         * Sends the install hit at most once per package name and version code as recorded in the
         * tracker's SharedPreferences. For package "a.b" and versionCode 7 the flag key is
         * "downloaded:a.b:7".
         */
        public final void trackDownload(Tracker trackerConfig) {
            try {
                AppDownloadTracker appDownloadTracker = new AppDownloadTracker(trackerConfig);
                QueryParameters queryParameters = this.tracker.tracker;
                String key = "downloaded:" + appDownloadTracker.packageInfo.packageName + ":" + Integer.toString(appDownloadTracker.packageInfo.versionCode);
                Object lock = appDownloadTracker.lock;
                synchronized (lock) {
                    // Only when the flag is unset is it stored as true, with apply(), and the hit
                    // tracked; a later call for the same package and version finds it set and
                    // sends nothing.
                    if (!(appDownloadTracker.prefs.getBoolean(key, false))) {
                        appDownloadTracker.prefs.edit().putBoolean(key, true).apply();
                        appDownloadTracker.track(queryParameters);
                    }
                }
            } catch (Throwable thrown) {
                // Any exception from construction or tracking, checked ones included, leaves this
                // method unchanged through rethrow.
                throw rethrow(thrown);
            }
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    public static final class EventHit extends TrackingHit {
        public final String action;
        public final String category;
        public String name;
        public String value;

        public EventHit(PiwikTracker piwikTracker, String category, String action) {
            super(piwikTracker);
            this.category = category;
            this.action = action;
        }

        @Override // app.tracking.PiwikTracker.TrackingHit
        public QueryParameters build() {
            // Both category and action must be non-empty; otherwise build returns null and send
            // tracks nothing.
            if (this.category == null || this.category.length() == 0) {
                return null;
            }
            String action = this.action;
            if (action == null || action.length() == 0) {
                return null;
            }
            QueryParameters queryParameters = new QueryParameters(this.tracker.tracker);
            queryParameters.setParam(32, this.category);
            queryParameters.setParam(33, this.name);
            queryParameters.setParam(34, this.value);
            queryParameters.setParam(35, this.action);
            return queryParameters;
        }
    }

    public static final class LoginHit extends TrackingHit {
        public final String action = "login";
        public final String category = "user";

        public LoginHit(PiwikTracker piwikTracker) {
            super(piwikTracker);
        }

        @Override // app.tracking.PiwikTracker.TrackingHit
        public QueryParameters build() {
            // Category "user" and action "login" go into parameters 36 and 37; nothing here can
            // make build return null.
            QueryParameters queryParameters = new QueryParameters(this.tracker.tracker);
            queryParameters.setParam(3, null);
            queryParameters.setParam(36, this.category);
            queryParameters.setParam(37, this.action);
            queryParameters.setParam(38, null);
            return queryParameters;
        }
    }

    public static final class ScreenViewHit extends TrackingHit {
        public final String screenName;

        public ScreenViewHit(PiwikTracker piwikTracker, String screenName) {
            super(piwikTracker);
            this.screenName = screenName;
        }

        @Override // app.tracking.PiwikTracker.TrackingHit
        public synchronized QueryParameters build() {
            QueryParameters queryParameters;
            String screenName = this.screenName;
            // A null screen name yields no hit; an empty one is still sent.
            if (screenName == null) {
                return null;
            }
            StringBuilder sb = new StringBuilder();
            StringBuilder sb2 = new StringBuilder();
            Tracker trackerConfig = this.config;
            // When trackerConfig.prefixScreenPaths is set, the path gets a prefix, so "news" becomes
            // "screen/news".
            if (trackerConfig != null && trackerConfig.prefixScreenPaths) {
                sb.append("screen/");
            }
            sb.append(screenName);
            sb.append("");
            sb2.append((CharSequence) sb);
            QueryParams queryParams = PiwikTracker.queryParams;
            // Queued query parameters and session variables are used by this hit only: they are
            // appended or set and then cleared, so the next screen view starts without them.
            if (queryParams.params.size() != 0) {
                queryParams.appendTo(sb2);
                queryParams.params.clear();
            }
            queryParameters = new QueryParameters(this.tracker.tracker);
            // Parameter 3 gets the path with its query string, parameter 4 the bare path. With
            // screenName "news", the prefix on and params {a=1, b=2}, these are
            // "screen/news?a=1&b=2" and "screen/news".
            queryParameters.setParam(3, sb2.toString());
            queryParameters.setParam(4, sb.toString());
            CustomVariables sessionVariables = PiwikTracker.sessionVars;
            if (sessionVariables.variables.size() > 0) {
                queryParameters.setParam(23, sessionVariables.toString());
                sessionVariables.variables.clear();
            }
            return queryParameters;
        }
    }

    public static abstract class TrackingHit {
        /**
         * Set by send just before build, which is how ScreenViewHit.build sees the prefix setting.
         */
        public Tracker config;
        public final PiwikTracker tracker;

        public TrackingHit(PiwikTracker piwikTracker) {
            this.tracker = piwikTracker;
        }

        public abstract QueryParameters build();

        /**
         * Each call overwrites config, so a hit sent more than once builds with the latest
         * Tracker.
         */
        public final void send(Tracker trackerConfig) {
            String versionName;
            this.config = trackerConfig;
            // When trackerConfig.refreshDimensions is set, dimensions 1 to 3 are refreshed on every send.
            if (trackerConfig.refreshDimensions) {
                Context context = trackerConfig.piwik.context;
                DeviceHelper deviceHelper = new DeviceHelper(context, new PropertySource(), new BuildInfo());
                String manufacturer = Build.MANUFACTURER;
                String model = Build.MODEL;
                // If the model already starts with the manufacturer, only the model is passed to
                // DeviceHelper.capitalize. Otherwise manufacturer M and model X1 give DeviceHelper.capitalize("M") followed by "
                // X1".
                this.tracker.putDimension(1, "Platform", (model != null && model.startsWith(manufacturer)) ? DeviceHelper.capitalize(model) : DeviceHelper.capitalize(manufacturer) + " " + model);
                this.tracker.putDimension(2, "OS version", deviceHelper.getAndroidVersion());
                try {
                    // On any failure the version falls back to the empty string, so dimension 3 is
                    // still set.
                    versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                } catch (Exception e) {
                    e.printStackTrace();
                    versionName = "";
                }
                this.tracker.putDimension(3, "App version", versionName);
            }
            CustomVariables dimensionVariables = PiwikTracker.dimensions;
            // Dimensions are written on every send and never cleared, unlike the custom variables
            // below.
            if (dimensionVariables.variables.size() != 0) {
                this.tracker.tracker.setParam(8, dimensionVariables.toString());
            }
            ConcurrentStore concurrentStore = PiwikTracker.customVars;
            if (concurrentStore.items.size() != 0) {
                QueryParameters queryParameters = this.tracker.tracker;
                for (Map.Entry<String, Object> entry : concurrentStore.items.entrySet()) {
                    String key = entry.getKey();
                    // Each custom variable is passed on with its value, and the store is then
                    // emptied.
                    queryParameters.putRaw(key, entry.getValue().toString());
                }
                PiwikTracker.customVars.items.clear();
            }
            // build runs only after the shared state above is written; a null result drops the
            // hit.
            QueryParameters build = build();
            if (build != null) {
                trackerConfig.track(build);
            }
        }
    }

    /**
     * Builds a one-entry CustomVariables and merges its map into the static dimensions used by every hit.
     */
    public final synchronized void putDimension(int i, String name, String value) {
        CustomVariables variables = new CustomVariables();
        variables.put(i, name, value);
        dimensions.variables.putAll(variables.variables);
    }
}
