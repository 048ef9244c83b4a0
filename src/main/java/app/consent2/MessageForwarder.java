package app.consent2;

import app.di.ConsentFailureHandler;

import K7.Function1;

import L7.Intrinsics;

import x7.Unit;

/**
 * Forwards each message string to the wrapped handler and always returns Unit.
 */
public final class MessageForwarder implements Function1 {
    public final Function1 callback;

    public MessageForwarder(ConsentFailureHandler consentFailureHandler) {
        this.callback = consentFailureHandler;
    }

    @Override
    public final Object invoke(Object obj) {
        String message = (String) obj;
        Intrinsics.f("message", message);
        Function1 callback = this.callback;
        // A null handler silently drops the message.
        if (callback != null) {
            callback.invoke(message);
        }
        return Unit.INSTANCE;
    }
}
