package app.di;

import functions.UnaryFunction;
import layout.flags.NavigationController;
import results.UnitResult;
import runtime.RuntimeChecks;

import nl.selsaren.pubble.MainActivity;

/**
 * true navigates to destination 2131362550. false pops back to it with the inclusive flag set.
 */
public final class ProgressHandler implements UnaryFunction {

    public final MainActivity activity;

    public ProgressHandler(final MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object o) {
        // A null argument throws NullPointerException on unboxing.
        final boolean booleanValue = (boolean)o;
        final int stable = MainActivity.$stable;
        final MainActivity mainActivity = this.activity;
        RuntimeChecks.checkNotNullParameter("this$0", mainActivity);
        final NavigationController navController = mainActivity.getNavController();
        {
            if (booleanValue) {
                navController.navigate(2131362550, null, null);
            }
            else {
                navController.popBackStack(2131362550, true);
            }
            return UnitResult.INSTANCE;
        }
    }
}
