/*
 * Builds a handler with a default g6.c_2 bridge, a J_2(5) sender and an empty pending list, then
 * registers it with the notifier. Both volatile fields can be swapped later from another thread.
 */
package app.analytics4;

import E4.J_2;

import G6.v_2;

import b6.o_2;

import java.util.ArrayList;

public final class AnalyticsDeferredHandler {
  public volatile g6.b_2 analyticsBridge;
  public final ArrayList pendingEvents;
  public volatile f6.a_2 analyticsSender;

  public AnalyticsDeferredHandler(z6.a_2<Y5.a_2> deferredAnalyticsNotifier) {
    analyticsBridge = new g6.c_2();
    analyticsSender = new J_2(5);
    pendingEvents = new ArrayList<>();

    // Hands this handler to the deferred Analytics provider
    v_2 registration = new v_2(this);

    ((o_2) deferredAnalyticsNotifier).a(registration);
  }

}
