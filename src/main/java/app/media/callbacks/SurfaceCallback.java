/*
 * Adapts one stored target to three callback interfaces. The kind code chooses the branch only in
 * b, and the other two methods each cast target to one fixed type. Instances must be built with a
 * target that matches the interface they are called through.
 */
package app.media.callbacks;

import E0.G_2;
import E0.H_2;

import G6.i0_2;

import H1.m3_2;

import android.view.Surface;

import androidx.media3.session.F_2;

public final class SurfaceCallback implements H0.m_2.a_2, I4.c_2, H0.h_2 {

    public final int kind;

    public final Object target;

    public SurfaceCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // H0.h_2
    public final void a(Object obj) {
        m3_2 controller = (m3_2) obj;
        // Passes the stored Surface to the controller's i0.
        controller.i0((Surface) this.target);
    }

    @Override // H0.m_2.a_2
    public final void b(Object obj) {
        H_2.c_2 listener = (H_2.c_2) obj;
        switch (this.kind) {
            // Kind 0 forwards a G_2 directly, and kind 2 reads M from an F_2. Kind 1 and any
            // unknown kind read Y through the controller's m.a.
            case 0:
                listener.T0((G_2) this.target);
                break;
            case 2:
                listener.M0(((F_2) this.target).M);
                break;
            default:
                listener.Z0(((androidx.media3.session.p_2) this.target).m.a.Y);
                break;
        }
    }

    /**
     * Ignores the task's outcome and completes the target's b with null on every completion.
     */
    @Override // I4.c_2
    public final void f(I4.g_2 task) {
        ((i0_2.a_2) this.target).b.d(null);
    }
}
