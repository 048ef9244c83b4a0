package app.search2;

import K1.AnimBuilder;
import K7.Function1;
import S7.KProperty;
import L7.Intrinsics;
import nl.selsaren.pubble.R;
import nl.selsaren.pubble.search.ui.SearchFragment;
import x7.Unit;

/**
 * Assigns the two slide-from-bottom animations to the builder's a and b fields and leaves its
 * other fields untouched.
 */
public final class NavAnimationInitializer implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        AnimBuilder animBuilder = (AnimBuilder) obj;
        KProperty<Object>[] kPropertyArr = SearchFragment.delegatedProperties;
        Intrinsics.f("$this$anim", animBuilder);
        animBuilder.a = R.anim.slide_in_bottom;
        animBuilder.b = R.anim.slide_out_bottom;
        return Unit.a;
    }
}
