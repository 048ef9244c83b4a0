/*
 * Adapts one stored target to five callback interfaces. The kind code decides the branch in b and
 * in o, and the remaining methods cast target to one fixed type each. The main path is o with kind
 * 5. After a config task succeeds it resets the cache state, pushes the returned experiments to
 * A/B testing and publishes rollout state to each subscriber. It reports success based only on the
 * task, even when later steps only log a problem.
 */
package app.media.callbacks;

import E0.H_2;

import M0.i0_2;

import android.os.Bundle;
import android.util.Log;

import androidx.media3.session.F_2;
import androidx.media3.session.z_2;

import com.google.firebase.abt.AbtException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import java.util.Iterator;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONException;

public final class RemoteConfigCallback implements H0.m_2.a_2, H0.h_2, z_2.g_2, I4.a_2, R.d_2.a_2 {

    public final int kind;

    public final Object target;

    public RemoteConfigCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public RemoteConfigCallback(androidx.media3.session.p_2.c_2 owner, Bundle extras) {
        // Fixes kind at 2 and stores only the owner; the bundle is not kept.
        this.kind = 2;
        this.target = owner;
    }

    @Override // R.d_2.a_2
    public final void c() {
        androidx.fragment.app.o_2.b_2 operation = (androidx.fragment.app.o_2.b_2) this.target;
        L7.k.f("this$0", operation);
        operation.a();
    }

    @Override // H0.h_2
    public final void a(Object obj) {
        androidx.media3.session.m_2.b_2 listener = (androidx.media3.session.m_2.b_2) obj;
        ((androidx.media3.session.p_2.c_2) this.target).this$0.getClass();
        listener.getClass();
    }

    @Override // H0.m_2.a_2
    public final void b(Object obj) {
        H_2.c_2 listener = (H_2.c_2) obj;
        switch (this.kind) {
            // Kind 0 sends code 3 with the player's D1() value, kind 1 reads d0 from an F_2, and
            // any other kind reads m from an i0_2.
            case 0:
                listener.J0(3, ((PlayerImpl) this.target).D1());
                break;
            case 1:
                listener.K0(((F_2) this.target).d0);
                break;
            default:
                listener.F0(((i0_2) this.target).m);
                break;
        }
    }

    @Override // I4.a_2
    public final Object o(I4.g_2 task) {
        switch (this.kind) {
            case 5:
                W6.e_2 remoteConfig = (W6.e_2) this.target;
                boolean activated = true;
                remoteConfig.getClass();
                if (task.l()) {
                    X6.e_2 configCache = remoteConfig.c;
                    synchronized (configCache) {
                        // The cache field is replaced while holding the cache's lock, and b.a()
                        // runs after the lock is released.
                        configCache.c = I4.j_2.e(null);
                    }
                    configCache.b.a();
                    com.google.firebase.remoteconfig.internal.b_2 container = (com.google.firebase.remoteconfig.internal.b_2) task.h();
                    // A null container is logged as an error but still counts as activated.
                    if (container != null) {
                        JSONArray experiments = container.d;
                        V5.b_2 abTesting = remoteConfig.a;
                        // Experiment parsing and update failures are logged and swallowed, so the
                        // rollout step still runs.
                        if (abTesting != null) {
                            try {
                                abTesting.b(W6.e_2.d(experiments));
                            } catch (JSONException e) {
                                Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e);
                            } catch (AbtException e2) {
                                Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e2);
                            }
                        }
                        Y6.c_2 rolloutsHandler = remoteConfig.j;
                        rolloutsHandler.getClass();
                        try {
                            a7.c_2 rolloutsState = rolloutsHandler.b.a(container);
                            Iterator it = rolloutsHandler.d.iterator();
                            while (it.hasNext()) {
                                // Each subscriber in d gets its own N6.f_2 task on executor c, all
                                // carrying the same computed rollout state.
                                rolloutsHandler.c.execute(new N6.f_2((a7.f_2) it.next(), 1, rolloutsState));
                            }
                        } catch (FirebaseRemoteConfigException e3) {
                            Log.w("FirebaseRemoteConfig", "Exception publishing RolloutsState to subscribers. Continuing to listen for changes.", e3);
                        }
                    } else {
                        Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
                    }
                } else {
                    // Only a failed task yields false; with kind 5 the result is true even if the
                    // experiment or rollout steps failed.
                    activated = false;
                }
                return Boolean.valueOf(activated);
            default:
                ((CountDownLatch) this.target).countDown();
                return null;
        }
    }

    @Override // z_2.g_2
    public final void e(androidx.media3.session.x_2.e_2 controller) {
        z_2 service = (z_2) this.target;
        // Ignores the controller and calls f0() on the service's g.s object.
        service.g.s.f0();
    }
}
