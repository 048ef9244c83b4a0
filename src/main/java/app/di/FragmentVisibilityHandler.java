/*
 * Shows or hides the fragment held in one fixed container of the activity, according to the
 * Boolean it receives. The fragment manager is read when invoke is called, not when the handler is
 * built, and each call opens and commits its own transaction.
 */
package app.di;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import nl.selsaren.pubble.MainActivity;
import androidx.fragment.app.FragmentTransaction;

public final class FragmentVisibilityHandler implements Function1<Boolean, Unit> {

    public final MainActivity activity;

    public FragmentVisibilityHandler(final MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final Unit invoke(final Boolean o) {
        final Boolean b = (Boolean) o;
        final FragmentActivity host = this.activity;
        Intrinsics.checkNotNullParameter(host, "this$0");
        final FragmentManager fragmentManager = host.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
        // Each call opens a new transaction. commit() schedules it rather than running it at once,
        // and it throws IllegalStateException if the activity has already saved its state.
        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        // A null Boolean throws a NullPointerException here when it is unboxed.
        if (b) {
            final Fragment fragment = host.getSupportFragmentManager().findFragmentById(2131362372);
            // The container must hold a fragment; if the lookup returns null, checkNotNull throws
            // a NullPointerException before the transaction is used.
            Intrinsics.checkNotNull(fragment);
            transaction.show(fragment);
        } else {
            final Fragment fragment = host.getSupportFragmentManager().findFragmentById(2131362372);
            Intrinsics.checkNotNull(fragment);
            transaction.hide(fragment);
        }
        transaction.commit();
        return Unit.INSTANCE;
    }
}
