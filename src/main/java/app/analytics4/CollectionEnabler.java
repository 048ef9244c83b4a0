/*
 * Stores the collection choice both in memory and in SharedPreferences under one key. It then
 * brings the settings object's d and e fields into line with what settings.a() now reports. Every
 * step runs under the settings lock, so concurrent calls apply one after another.
 */
package app.analytics4;

import I4.h_2;

import android.content.SharedPreferences;

import h6.A_2;
import h6.w_2;

public final class CollectionEnabler {

  public final w_2 controller;
  public CollectionEnabler(w_2 controller) {
    this.controller = controller;
  }

  public final void setCollectionEnabled(boolean enabled) {
    w_2 controller = this.controller;
    A_2 settings = controller.b;
    synchronized (settings) {
      settings.f = false;
      settings.g = Boolean.valueOf(enabled);
      SharedPreferences.Editor editor = settings.a.edit();
      editor.putBoolean("firebase_crashlytics_collection_enabled", enabled);

      // apply() writes to disk asynchronously, so this call never blocks on I/O.
      editor.apply();

      synchronized (settings.c) {
        // When a() is true, d is completed once with null and e records that. When a() is false
        // after an earlier completion, d is replaced by a fresh h_2 and e is cleared.
        if (settings.a()) {
          if (!settings.e) {
            settings.d.d(null);
            settings.e = true;
          }
        } else {
          if (settings.e) {
            settings.d = new h_2<>();
            settings.e = false;
          }
        }
      }
    }
  }
}
