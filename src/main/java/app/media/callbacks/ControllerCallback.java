/*
 * Adapts a single stored target to five callback interfaces with no kind code. Each method casts
 * target to its own expected type, so an instance only works through the interface that matches
 * its target, and any other method throws ClassCastException.
 */
package app.media.callbacks;

import E0.H_2;

import G6.e0_2;

import android.content.Intent;
import android.os.RemoteException;

import androidx.media3.session.D_2;

public final class ControllerCallback implements H0.m_2.a_2, I4.c_2, androidx.media3.session.o_2.c_2, H0.m_2.b_2, D_2.e_2 {

    public final Object target;

    public ControllerCallback(Object target) {
        this.target = target;
    }

    @Override // H0.m_2.b_2
    public final void a(Object obj, E0.q_2 flags) {
        H_2.c_2 listener = (H_2.c_2) obj;
        // Wraps the raw flags in a new H_2.b_2 and reports them together with the controller's k()
        // value.
        listener.O0(((androidx.media3.session.p_2) this.target).k(), new H_2.b_2(flags));
    }

    @Override // H0.m_2.a_2
    public final void b(Object obj) {
        ((H_2.c_2) obj).Z0(((PlayerImpl) this.target).z);
    }

    @Override // androidx.media3.session.D_2.e_2
    public final Object g(androidx.media3.session.y_2 receiver, androidx.media3.session.x_2.e_2 argument, int value) {
        com.google.common.collect.g_2 commands = (com.google.common.collect.g_2) this.target;
        // The target must be a g_2 that is also an l_2, because the second cast happens at the
        // call.
        return receiver.o(argument, (com.google.common.collect.l_2) commands);
    }

    @Override // androidx.media3.session.o_2.c_2
    public final void d(androidx.media3.session.g_2 callback, int sequence) throws RemoteException {
        androidx.media3.session.o_2 owner = (androidx.media3.session.o_2) this.target;
        // Passes the owner's c field with the sequence number; a RemoteException from the remote
        // callback propagates to the caller.
        callback.u5(owner.c, sequence);
    }

    @Override // I4.c_2
    public final void f(I4.g_2 task) {
        // Ignores the task and its outcome; the stored Intent is handed on whenever the task
        // completes.
        e0_2.b((Intent) this.target);
    }
}
