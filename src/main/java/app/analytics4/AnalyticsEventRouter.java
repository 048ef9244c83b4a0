/*
 * Receives Analytics messages, logs them at verbose level and forwards each named event with its
 * params bundle to one of two listeners. The choice depends on the "_o" origin key inside params.
 */
package app.analytics4;

import android.os.Bundle;
import android.util.Log;

import java.util.Locale;

/**
 * Routes incoming Analytics events to the listener that matches their origin.
 */
public final class AnalyticsEventRouter implements Y5.a_2.a_3 {
  public f6.b_2 clxListener;
  public f6.b_2 otherListener;

  @Override
  public final void a(int id, Bundle extras) {
    Locale locale = Locale.US;

    // The message string is always built; it is written only when verbose logging is enabled for
    // the "FirebaseCrashlytics" tag.
    String message = "Analytics listener received message. ID: " + id + ", Extras: " + extras;
    if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
      Log.v("FirebaseCrashlytics", message, null);
    }

    String name = extras.getString("name");
    // Messages without a "name" extra are dropped entirely.
    if (name != null) {
      Bundle params = extras.getBundle("params");
      if (params == null) {
        // A missing params bundle becomes an empty one, so listeners never receive null params.
        params = new Bundle();
      }

      f6.b_2 listener;
      String eventSource = params.getString("_o");
      // Only an "_o" value of exactly "clx" selects clxListener; any other value, or no value,
      // goes to otherListener.
      if ("clx".equals(eventSource)) {
        listener = clxListener;
      } else {
        listener = otherListener;
      }

      // An unset listener silently drops the event.
      if (listener != null) {
        listener.b(name, params);
      }
    }
  }
}
