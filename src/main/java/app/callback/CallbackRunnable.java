package app.callback;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs the wrapped action's invoke() on whichever thread executes this Runnable.
 */
public final class CallbackRunnable implements Runnable {
    public final Function0 target;

    public CallbackRunnable(Function0 action) {
        this.target = action;
    }

    @Override
    public final void run() {
        Function0 action = this.target;
        Intrinsics.checkNotNullParameter(action, "$tmp0");
        action.invoke();
    }
}
