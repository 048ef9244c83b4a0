/*
 * Adapts one stored target to four callback interfaces. The kind code matters only in b, and each
 * of the other methods casts target to a fixed type. As a component factory it returns the stored
 * object unchanged for every container.
 */
package app.media.callbacks;

import E0.H_2;

import M0.i0_2;

import androidx.media3.common.PlaybackException;
import androidx.media3.session.F_2;

public final class SessionCallbackAdapter implements H0.m_2.b_2, H0.m_2.a_2, F5.b_2, b6.d_2 {

    public final int kind;

    public final Object target;

    public SessionCallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // b6.d_2
    public final Object h(b6.q_2 container) {
        // Returns the same instance on every call and never reads the container.
        return this.target;
    }

    @Override // H0.m_2.a_2
    public final void b(Object obj) {
        H_2.c_2 listener = (H_2.c_2) obj;
        switch (this.kind) {
            // Kind 1 reads i from an F_2 and kind 2 forwards a PlaybackException. Kind 0 and any
            // unknown kind read e from an i0_2.
            case 1:
                listener.P0(((F_2) this.target).i);
                break;
            case 2:
                listener.b1((PlaybackException) this.target);
                break;
            default:
                i0_2 state = (i0_2) this.target;
                listener.N0(state.e);
                break;
        }
    }

    @Override // H0.m_2.b_2
    public final void a(Object obj, E0.q_2 flags) {
        H_2.c_2 listener = (H_2.c_2) obj;
        PlayerImpl player = (PlayerImpl) this.target;
        // getClass fails fast with NullPointerException when no player is stored, before any
        // listener is called.
        player.getClass();
        listener.O0(player, new H_2.b_2(flags));
    }

    @Override // F5.b_2
    public final F5.l_2 apply(Object obj) {
        // Delegates to the static s_2.m with the stored s_2 and the incoming i_2.
        return androidx.media3.session.s_2.m((androidx.media3.session.s_2) this.target, (androidx.media3.session.i_2) obj);
    }
}
