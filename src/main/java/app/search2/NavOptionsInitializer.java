/*
 * Navigation-options block that installs NavAnimationInitializer as the animation block.
 * Navigations built with these options slide in from the bottom and slide out to the bottom.
 */
package app.search2;

import androidx.navigation.NavOptionsBuilder;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;
import nl.selsaren.pubble.search.ui.SearchFragment;
import kotlin.Unit;

public final class NavOptionsInitializer implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        NavOptionsBuilder navOptionsBuilder = (NavOptionsBuilder) obj;
        KProperty<Object>[] kPropertyArr = SearchFragment.delegatedProperties;
        Intrinsics.checkNotNullParameter(navOptionsBuilder, "$this$navOptions");
        // Only enter and exit are set; the other animation and options fields keep their defaults.
        navOptionsBuilder.anim(new NavAnimationInitializer());
        return Unit.INSTANCE;
    }
}
