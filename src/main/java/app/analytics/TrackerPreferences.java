/*
 * Keeps the application context, an empty map for custom variables, and the shared preferences
 * file "pro.piwik.sdk" opened in private mode.
 */
package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public final class TrackerPreferences {
    public static TrackerPreferences instance;
    public final Context context;
    public final HashMap customVars = new HashMap();
    public final SharedPreferences prefs;

    public TrackerPreferences(Context context) {
        this.context = context.getApplicationContext();
        this.prefs = context.getSharedPreferences("pro.piwik.sdk", 0);
    }
}
