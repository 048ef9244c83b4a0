/*
 * Listener event that hands the stored flag to g1 on each H_2.c_2 listener.
 */
package app.media.callbacks;

import E0.H_2;

public final class BooleanAction implements H0.m_2.a_2 {

    public final boolean flag;

    public BooleanAction(boolean flag) {
        this.flag = flag;
    }

    @Override // H0.m_2.a_2
    public final void b(Object obj) {
        ((H_2.c_2) obj).g1(this.flag);
    }
}
