package app.callback;

import K7.a_2;

import L7.k;

/**
 * Runs the wrapped action's e() on whichever thread executes this Runnable.
 */
public final class CallbackRunnable implements Runnable {
    public final a_2 target;

    public CallbackRunnable(a_2 action) {
        this.target = action;
    }

    @Override
    public final void run() {
        a_2 action = this.target;
        k.f("$tmp0", action);
        action.e();
    }
}
