package app.podcast.ui;

import nl.selsaren.pubble.podcast.ui.fragments.PodcastFragment;

/**
 * Only unboxes its argument, so null or a non-Integer throws. Otherwise it returns without effect.
 */
public final class UnitIntegerLambda implements K7.l_2 {
    @Override
    public final Object b(Object obj) {
        ((Integer) obj).intValue();
        S7.j_2<Object>[] kPropertyArr = PodcastFragment.bindingDelegates;
        return x7.r_2.a;
    }
}
