package app.search2;

import androidx.navigation.AnimBuilder;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;
import nl.selsaren.pubble.R;
import nl.selsaren.pubble.search.ui.SearchFragment;
import kotlin.Unit;

/**
 * Assigns the two slide-from-bottom animations to the builder's enter and exit and leaves its
 * other fields untouched.
 */
public final class NavAnimationInitializer implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        AnimBuilder animBuilder = (AnimBuilder) obj;
        KProperty<Object>[] kPropertyArr = SearchFragment.delegatedProperties;
        Intrinsics.checkNotNullParameter(animBuilder, "$this$anim");
        animBuilder.setEnter(R.anim.slide_in_bottom);
        animBuilder.setExit(R.anim.slide_out_bottom);
        return Unit.INSTANCE;
    }
}
