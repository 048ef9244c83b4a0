/*
 * Adapts one stored target to seven callback interfaces; the kind code matters only in b, and
 * every other method casts target to one fixed type. The paths cover listener events, a
 * seek-position calculation from stream metadata, building per-track entries for a track group,
 * storing a native component once a provider is available, and forwarding to stored function
 * objects. An instance must be built with a target that matches the interface it will be called
 * through.
 */
package app.media.callbacks;

import E0.H_2;
import E0.S_2;

import M0.K_2;

import android.os.Bundle;
import android.util.Log;

import androidx.media3.session.D_2;
import androidx.media3.session.F_2;

public final class MultiEventCallback implements H0.m_2.a_2, D_2.e_2, V0.l_2.h_2.a_2, Z0.e_2.d_2, z6.a_2.a_3, y5.c_2, t0.x_2 {

    public final int kind;

    public final Object target;

    public MultiEventCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // z6.a_2.a_3
    public final void e(z6.b_2 provider) {
        e6.c_2 proxy = (e6.c_2) this.target;
        proxy.getClass();
        // The debug message is written only when the FirebaseCrashlytics tag is loggable at level
        // 3; the component is stored either way.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        e6.a_2 component = (e6.a_2) provider.get();
        // Stores the provider's component in the proxy's b field so later readers of that holder
        // see it.
        proxy.b.set(component);
    }

    @Override // H0.m_2.a_2
    public final void b(Object obj) {
        H_2.c_2 listener = (H_2.c_2) obj;
        // Kind 0 reads r from a PlayerImpl, kind 1 reads N from an F_2, kind 2 reads X from a
        // session state, and any other kind reads J from a K_2.
        switch (this.kind) {
            case 0:
                listener.f1(((PlayerImpl) this.target).r);
                break;
            case 1:
                listener.Q0(((F_2) this.target).N);
                break;
            case 2:
                listener.N0(((androidx.media3.session.p_2.d_2) this.target).a.X);
                break;
            default:
                listener.f1(((K_2) this.target).J);
                break;
        }
    }

    @Override // Z0.e_2.d_2
    public final long c(long timeUs) {
        Z0.t_2 metadata = (Z0.t_2) this.target;
        // Multiplies before dividing so sub-second times keep precision: 500 µs with e = 44100
        // gives 22,050,000 / 1,000,000 = 22, while dividing first would give 0. The result goes to
        // H0.K_2.i with 0 and j − 1 as the other arguments.
        return H0.K_2.i(timeUs * metadata.e / 1000000L, 0L, metadata.j - 1L);
    }

    @Override // androidx.media3.session.D_2.e_2
    public final Object g(androidx.media3.session.y_2 receiver, androidx.media3.session.x_2.e_2 argument, int value) {
        return ((androidx.media3.session.u_2) receiver).D(argument, (androidx.media3.session.r_2.a_2) this.target);
    }

    @Override
    public final void d() {
        K7.a_2 function = (K7.a_2) this.target;
        L7.k.f("$tmp0", function);
        function.e();
    }

    @Override
    public final void a(String str, Bundle bundle) {
        K7.p_2 function = (K7.p_2) this.target;
        L7.k.f("$tmp0", function);
        L7.k.f("p0", str);
        function.s(str, bundle);
    }

    @Override // V0.l_2.h_2.a_2
    public final com.google.common.collect.l_2 f(int index, S_2 trackGroup, int[] support) {
        com.google.common.collect.g_2.b_2 sharedInstance = com.google.common.collect.g_2.b;
        com.google.common.collect.g_2.a_2 builder = new com.google.common.collect.g_2.a_2();
        // Makes one entry per track in the group, so support must hold at least trackGroup.a
        // values or the loop throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < trackGroup.a; i++) {
            int groupSupport = support[i];
            V0.l_2.d_2 parameters = (V0.l_2.d_2) this.target;
            builder.c(new V0.l_2.b_2(index, trackGroup, i, parameters, groupSupport));
        }
        return builder.i();
    }
}
