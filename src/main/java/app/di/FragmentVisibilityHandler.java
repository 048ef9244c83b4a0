package app.di;

import androidx.fragment.app.Fragment;

import fragments.FragmentHostActivity;
import fragments.SupportFragmentManager;
import functions.UnaryFunction;
import results.UnitResult;
import runtime.RuntimeChecks;

import nl.selsaren.pubble.MainActivity;

/**
 * Shows the fragment in MainActivity's fixed container when it receives true and hides it when it
 * receives false.
 */
public final class FragmentVisibilityHandler implements UnaryFunction {

    public final MainActivity activity;

    public FragmentVisibilityHandler(final MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object o) {
        // A null Boolean throws NullPointerException when unboxed at the check below.
        final Boolean b = (Boolean) o;
        final int stable = MainActivity.$stable;
        final FragmentHostActivity host = this.activity;
        RuntimeChecks.checkNotNullParameter("this$0", host);
        final SupportFragmentManager fragmentManager = host.getSupportFragmentManager();
        RuntimeChecks.checkNotNullExpressionValue("getSupportFragmentManager(...)", fragmentManager);
        final androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
        if (b) {
            // The container must already hold a fragment; checkNotNull throws otherwise.
            final Fragment fragment = host.getSupportFragmentManager().findFragmentById(2131362372);
            RuntimeChecks.checkNotNull(fragment);
            transaction.n(fragment);
        } else {
            final Fragment fragment = host.getSupportFragmentManager().findFragmentById(2131362372);
            RuntimeChecks.checkNotNull(fragment);
            final androidx.fragment.app.k attachedManager = fragment.R_3;
            // A fragment owned by another manager is refused with IllegalStateException before any
            // operation is queued.
            if (attachedManager != null && attachedManager != transaction.s) {
                throw new IllegalStateException("Cannot hide Fragment attached to a different FragmentManager. Fragment "
                        + fragment.toString() + " is already attached to a FragmentManager.");
            }
            // Operation 4 hides the fragment
            transaction.b(new androidx.fragment.app.n_2.a_2(4, fragment));
        }
        // Runs after either branch, so each transaction carries exactly one operation.
        transaction.h(false);
        return UnitResult.INSTANCE;
    }
}
