package app.consent2;

import app.di.ActionHandler;
import app.di.CmpFinishedCallback;

import x7.Unit;

import K7.Function0;
import K7.Function1;

import L7.Intrinsics;

/**
 * Maps a consent result to callbacks. A null error calls onSuccess, which is skipped if null. Any
 * other error goes to onUpdateFailed.
 */
public final class ConsentInfoCallback implements Function1 {
    public final Function0 onSuccess;
    public final Function1 onUpdateFailed;

    public ConsentInfoCallback(CmpFinishedCallback cmpFinishedCallback, ActionHandler actionHandler) {
        this.onSuccess = cmpFinishedCallback;
        this.onUpdateFailed = actionHandler;
    }

    @Override
    public final Object invoke(Object obj) {
        y5.e_2 error = (y5.e_2) obj;
        Function1 onUpdateFailed = this.onUpdateFailed;
        Intrinsics.f("$onUpdateFailed", onUpdateFailed);
        // A null error is the success signal from both consent listeners.
        if (error == null) {
            Function0 onSuccess = this.onSuccess;
            if (onSuccess != null) {
                onSuccess.invoke();
            }
        } else {
            onUpdateFailed.invoke(error);
        }
        return Unit.INSTANCE;
    }
}
