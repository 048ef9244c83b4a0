/*
 * Shows or removes a progress destination in the activity's nav graph. true navigates to it with
 * no options, and false pops the back stack up to and including the most recent entry with that
 * id. Two true calls in a row add two entries, and a single false then removes only the top one
 * and anything above it.
 */
package app.di;

import kotlin.jvm.functions.Function1;
import androidx.navigation.NavController;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import nl.selsaren.pubble.MainActivity;

public final class ProgressHandler implements Function1 {

    public final MainActivity activity;

    public ProgressHandler(final MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object o) {
        // Unboxing the argument throws a NullPointerException if it is null.
        final boolean booleanValue = (boolean)o;
        final MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        final NavController navController = mainActivity.getNavController();
        {
            if (booleanValue) {
                navController.navigate(2131362550, null, null);
            }
            else {
                navController.popBackStack(2131362550, true);
            }
            return Unit.INSTANCE;
        }
    }
}
