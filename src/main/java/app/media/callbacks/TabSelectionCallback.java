/*
 * Adapts one stored target to four callback interfaces. These are listener events chosen by kind,
 * a tab-label callback for the news tab strip, and a flags event that carries the controller's n()
 * value.
 */
package app.media.callbacks;

import E0.H_2;

import androidx.media3.session.F_2;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import news.NewsTab;

import nl.selsaren.pubble.news.ui.NewsFragment;

public final class TabSelectionCallback implements H0.m_2.a_2, H0.m_2.b_2, h5.g_2.b_2, com.google.android.material.tabs.d_2.b_2 {

    public final int kind;

    public final Object target;

    public TabSelectionCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // H0.m_2.a_2
    public final void b(Object obj) {
        H_2.c_2 listener = (H_2.c_2) obj;
        switch (this.kind) {
            case 0:
                // Kind 0 sends code 2 with the stored item, and every other kind reads O from an
                // F_2.
                listener.J0(2, (E0.x_2) this.target);
                break;
            default:
                listener.g(((F_2) this.target).O);
                break;
        }
    }

    @Override
    public final void e(TabLayout.f_2 tab, int position) {
        S7.j_2<Object>[] delegatedProperties = NewsFragment.propertyDelegates;
        List tabs = (List) this.target;
        L7.k.f("$tabs", tabs);
        // Labels the tab with the label of the NewsTab at the same position. The list must have an
        // entry for every tab position, or get throws IndexOutOfBoundsException.
        tab.a(((NewsTab) tabs.get(position)).label);
    }

    @Override // H0.m_2.b_2
    public final void a(Object obj, E0.q_2 flags) {
        H_2.c_2 listener = (H_2.c_2) obj;
        // Wraps the raw flags in a new H_2.b_2 and reports them together with the n() value of the
        // o_2 target.
        listener.O0(((androidx.media3.session.o_2) this.target).n(), new H_2.b_2(flags));
    }
}
