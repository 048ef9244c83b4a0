package app.search2;

import K1.NavOptionsBuilder;
import K7.Function1;
import S7.KProperty;
import L7.Intrinsics;
import nl.selsaren.pubble.search.ui.SearchFragment;
import x7.Unit;

/**
 * Nav options lambda that sets only the animations; all other options keep the builder's defaults.
 */
public final class NavOptionsInitializer implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        NavOptionsBuilder navOptionsBuilder = (NavOptionsBuilder) obj;
        KProperty<Object>[] kPropertyArr = SearchFragment.delegatedProperties;
        Intrinsics.f("$this$navOptions", navOptionsBuilder);
        navOptionsBuilder.anim(new NavAnimationInitializer());
        return Unit.a;
    }
}
