package app.podcast.ui;

import android.graphics.drawable.GradientDrawable;

import K7.l_2;

import S7.j_2;

import x7.r_2;

import nl.selsaren.pubble.podcast.ui.fragments.PodcastsOverviewFragment;

// Leaves the given drawable unchanged.
public final class NoOpDrawableAction implements l_2 {
    public NoOpDrawableAction() {
    }

    @Override
    public final Object b(Object obj) {
        // Any argument that is not a GradientDrawable throws ClassCastException.
        GradientDrawable gradientDrawable = (GradientDrawable) obj;
        j_2<Object>[] properties = PodcastsOverviewFragment.bindingProperties;
        return r_2.a;
    }
}
