/*
 * Listener event that calls e(4) and then U0(4, from, to), so each listener sees the code before
 * the from/to pair.
 */
package app.media.callbacks;

import E0.H_2;

public final class DualCommandAction implements H0.m_2.a_2 {

    public final H_2.d_2 from;

    public final H_2.d_2 to;

    public DualCommandAction(H_2.d_2 from, H_2.d_2 to) {
        this.from = from;
        this.to = to;
    }

    @Override // H0.m_2.a_2
    public final void b(Object obj) {
        H_2.c_2 listener = (H_2.c_2) obj;
        listener.e(4);
        listener.U0(4, this.from, this.to);
    }
}
