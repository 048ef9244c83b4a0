/*
 * Passes a non-null String message to the ConsentFailureHandler it was built with, and does
 * nothing when that handler is null.
 */
package app.consent2;

import app.di.ConsentFailureHandler;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class MessageForwarder implements Function1 {
    public final Function1 callback;

    public MessageForwarder(ConsentFailureHandler consentFailureHandler) {
        this.callback = consentFailureHandler;
    }

    @Override
    public final Object invoke(Object obj) {
        String message = (String) obj;
        // A null message throws here before the handler is checked.
        Intrinsics.checkNotNullParameter(message, "message");
        Function1 callback = this.callback;
        if (callback != null) {
            callback.invoke(message);
        }
        return Unit.INSTANCE;
    }
}
