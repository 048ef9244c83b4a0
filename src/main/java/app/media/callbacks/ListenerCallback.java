/*
 * Adapts one stored target to five callback interfaces, with the kind code choosing the branch
 * only in b. The o method bridges one I4 task into a completion source. Every other method casts
 * target to a fixed type regardless of kind.
 */
package app.media.callbacks;

import E0.H_2;

import M0.i0_2;

import android.os.RemoteException;

import androidx.media3.common.PlaybackException;
import androidx.media3.session.z_2;

public final class ListenerCallback implements H0.m_2.a_2, androidx.media3.session.o_2.c_2, z_2.g_2, I4.a_2, n3.a_2.a_3 {

    public final int kind;

    public final Object target;

    public ListenerCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // n3.a_2.a_3
    public final Object s() {
        // Returns whatever g() gives on the m3.c_2 target.
        return ((m3.c_2) this.target).g();
    }

    @Override // H0.m_2.a_2
    public final void b(Object obj) {
        H_2.c_2 listener = (H_2.c_2) obj;
        // Kind 0 sends code 1 with the player's D1() value, kind 2 forwards the target as a
        // PlaybackException, and kind 1 and any unknown kind read field n of an i0_2.
        switch (this.kind) {
            case 0:
                listener.J0(1, ((PlayerImpl) this.target).D1());
                break;
            case 1:
            default:
                listener.T0(((i0_2) this.target).n);
                break;
            case 2:
                listener.b1((PlaybackException) this.target);
                break;
        }
    }

    @Override // androidx.media3.session.o_2.c_2
    public final void d(androidx.media3.session.g_2 callback, int sequence) throws RemoteException {
        androidx.media3.session.o_2 owner = (androidx.media3.session.o_2) this.target;
        callback.I4(owner.c, sequence);
    }

    @Override // z_2.g_2
    public final void e(androidx.media3.session.x_2.e_2 controller) {
        z_2 service = (z_2) this.target;
        // Ignores the controller and calls I() on the service's g.s object.
        service.g.s.I();
    }

    @Override // I4.a_2
    public final Object o(I4.g_2 task) {
        boolean successful = task.l();
        I4.h_2 completionSource = (I4.h_2) this.target;
        // A successful task passes its result to d.
        if (successful) {
            completionSource.d(task.h());
            return null;
        }
        Exception exception = task.g();
        // A failed task with no exception leaves the completion source untouched, and every path
        // returns null.
        if (exception == null) {
            return null;
        }
        completionSource.c(exception);
        return null;
    }
}
