/*
 * Implements a one-argument Kotlin function over GradientDrawable that returns Unit. Passing any
 * other argument type fails with ClassCastException. ScreenFactory hands one to the podcast feed
 * adapter.
 */
package app.podcast.ui;

import android.graphics.drawable.GradientDrawable;

import kotlin.jvm.functions.Function1;

import kotlin.reflect.KProperty;

import kotlin.Unit;

import nl.selsaren.pubble.podcast.ui.fragments.PodcastsOverviewFragment;

// Leaves the given drawable unchanged.
public final class NoOpDrawableAction implements Function1 {
    public NoOpDrawableAction() {
    }

    @Override
    public final Object invoke(Object obj) {
        GradientDrawable gradientDrawable = (GradientDrawable) obj;
        KProperty<Object>[] properties = PodcastsOverviewFragment.bindingProperties;
        return Unit.INSTANCE;
    }
}
