/*
 * Turns a chosen newspaper into navigation. invoke casts its argument to Newspaper, null-checks
 * it, and posts to the navigation view model a reader destination that carries only the
 * newspaper's id, then returns Unit.
 */
package solrolio.ui;

import app.config.Newspaper;
import app.config.NavigationDestination;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

import nl.selsaren.pubble.core.viewmodels.NavigationViewModel;
import nl.selsaren.pubble.solrolio.ui.SolroLioFragment;

import kotlin.Unit;

public final class NewspaperNavigationHandler implements Function1 {

    public final SolroLioFragment fragment;

    public NewspaperNavigationHandler(SolroLioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object input) {
        SolroLioFragment fragment = this.fragment;
        KProperty[] properties = SolroLioFragment.delegatedProperties;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The cast throws ClassCastException if anything other than a Newspaper is passed. The
        // navigation view model is read through getValue at call time rather than captured
        // earlier.
        Newspaper newspaper = (Newspaper)input;
        Intrinsics.checkNotNullParameter(newspaper, "newspaper");
        ((NavigationViewModel) fragment.navigationViewModel.getValue()).postRoute(new NavigationDestination.NewspaperReaderFragment2(newspaper.getId()));
        return Unit.INSTANCE;
    }
}
