/*
 * Listener event that hands the stored int and flag, in that order, to a1 on each H_2.c_2
 * listener.
 */
package app.media.callbacks;

import E0.H_2;

public final class BooleanIntAction implements H0.m_2.a_2 {

    public final int value;

    public final boolean flag;

    public BooleanIntAction(int value, boolean flag) {
        this.flag = flag;
        this.value = value;
    }

    @Override // H0.m_2.a_2
    public final void b(Object obj) {
        H_2.c_2 listener = (H_2.c_2) obj;
        listener.a1(this.value, this.flag);
    }
}
