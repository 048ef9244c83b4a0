/*
 * Carries two objects and a kind code for listener events. The constructor takes first, kind,
 * second in that order, and the kind decides how b casts the two objects.
 */
package app.media.callbacks;

import E0.H_2;

public final class PairCommandCallback implements H0.m_2.a_2, H0.m_2.b_2 {

    public final int kind;

    public final Object first;

    public final Object second;

    public PairCommandCallback(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // H0.m_2.b_2
    public final void a(Object obj, E0.q_2 flags) {
        N0.b_2 listener = (N0.b_2) obj;
        // Combines the flags with field e of the N0.p_2 held in first, then reports them against
        // second as the player.
        N0.b_2.b_3 events = new N0.b_2.b_3(flags, ((N0.p_2) this.first).e);
        listener.a((H_2) this.second, events);
    }

    @Override // H0.m_2.a_2
    public final void b(Object obj) {
        H_2.c_2 listener = (H_2.c_2) obj;
        switch (this.kind) {
            case 0:
                // Kind 0 needs both objects to be H_2.d_2; it sends e(0) before the U0 call.
                listener.e(0);
                listener.U0(0, (H_2.d_2) this.first, (H_2.d_2) this.second);
                break;
            default:
                // Any other kind swaps roles: second must be an Integer and first an E0.x_2.
                listener.J0((Integer) this.second, (E0.x_2) this.first);
                break;
        }
    }
}
