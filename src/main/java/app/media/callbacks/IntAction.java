/*
 * Listener event that hands the stored int to N0 on each H_2.c_2 listener.
 */
package app.media.callbacks;

import E0.H_2;

public final class IntAction implements H0.m_2.a_2 {

    public final int value;

    public IntAction(int value) {
        this.value = value;
    }

    @Override // H0.m_2.a_2
    public final void b(Object obj) {
        ((H_2.c_2) obj).N0(this.value);
    }
}
