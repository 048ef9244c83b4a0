/*
 * Routes a FormError result: null calls the success function when one was given, and any non-null
 * error goes to the failure handler. Both listener classes in this package forward their dismissal
 * errors here.
 */
package app.consent2;

import app.di.ActionHandler;
import app.di.CmpFinishedCallback;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.ump.FormError;

public final class ConsentInfoCallback implements Function1 {
    public final Function0 onSuccess;
    public final Function1 onUpdateFailed;

    public ConsentInfoCallback(CmpFinishedCallback cmpFinishedCallback, ActionHandler actionHandler) {
        this.onSuccess = cmpFinishedCallback;
        this.onUpdateFailed = actionHandler;
    }

    @Override
    public final Object invoke(Object obj) {
        FormError error = (FormError) obj;
        Function1 onUpdateFailed = this.onUpdateFailed;
        // checkNotNullParameter throws when the failure handler is null, even if the result is a
        // success.
        Intrinsics.checkNotNullParameter(onUpdateFailed, "$onUpdateFailed");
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
