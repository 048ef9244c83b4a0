/*
 * Adapts one held object to four callback interfaces: swipe to refresh, a media session callback,
 * an event source and an open helper factory. Each method casts target to the type its own
 * interface needs. An instance therefore works only through the interface that matches the object
 * it was built with; calling any other method throws ClassCastException at the cast.
 */
package app.podcast.ui;

import android.content.Context;

import androidx.media3.session.x_2;
import androidx.media3.session.z_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import deferred.DeferredEventProxy;
import events.DisabledEventSource;
import events.EventHandler;
import events.EventSource;
import framework.FrameworkOpenHelper;
import sqlite.OpenHelper;
import nl.selsaren.pubble.podcast.ui.fragments.PodcastsOverviewFragment;

public final class AdapterCallbacks implements SwipeRefreshLayout.OnRefreshListener, z_2.g_2, EventSource, OpenHelper.Factory {
    public final Object target;

    public AdapterCallbacks(Object obj) {
        this.target = obj;
    }

    @Override
    public void register(EventHandler handler) {
        DeferredEventProxy proxy = (DeferredEventProxy) this.target;
        // Locking on the proxy makes the disabled check, the pending add and the register a single
        // step for any other code that locks the same proxy.
        synchronized (proxy) {
            // Handlers registered while the source is disabled are kept for later.
            if (proxy.source instanceof DisabledEventSource) {
                proxy.pendingHandlers.add(handler);
            }
            // This runs in both cases, so a handler queued above is also handed to the current
            // source.
            proxy.source.register(handler);
        }
    }

    @Override
    public OpenHelper create(OpenHelper.Configuration configuration) {
        Context context = (Context) this.target;
        OpenHelper.Callback callback = configuration.callback;
        String str = configuration.name;
        // A name of length 0 is rejected just like null, and the check runs before any helper is
        // built.
        if (str == null || str.length() == 0) {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.".toString());
        }
        return new FrameworkOpenHelper(context, str, callback, true, true);
    }

    @Override
    public void e(x_2.e_2 controller) {
        z_2 session = (z_2) this.target;
        // The controller argument is unused; the call goes only through the session held in
        // target.
        session.g.s.y1();
    }

    @Override
    public void onRefresh() {
        PodcastsOverviewFragment fragment = (PodcastsOverviewFragment) this.target;
        // A pull to refresh only asks the overview fragment's view model to reload.
        fragment.getViewModel().refresh();
    }
}
