/*
 * Accepts an Integer and returns Unit after unboxing it, so a null or non-Integer argument throws.
 */
package app.podcast.ui;

import nl.selsaren.pubble.podcast.ui.fragments.PodcastFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class UnitIntegerLambda implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        ((Integer) obj).intValue();
        // Returns Unit no matter what integer value was passed.
        KProperty<Object>[] kPropertyArr = PodcastFragment.bindingDelegates;
        return Unit.INSTANCE;
    }
}
