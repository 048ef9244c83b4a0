/*
 * Handles a failed consent check: it logs the error text with the activity's consent provider,
 * then restarts the activity's consent flow. If consentProvider was never assigned, it throws
 * Kotlin's uninitialized-property exception instead, so nothing is logged and no flow runs. The
 * incoming value is cast to String, and null is allowed.
 */
package app.di;

import app.consent2.ConsentProvider;
import kotlin.jvm.functions.Function1;
import logging.Logger;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import nl.selsaren.pubble.MainActivity;

public final class ConsentFailureHandler implements Function1 {

    public final MainActivity activity;

    public ConsentFailureHandler(final MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object o) {
        final String s = (String) o;
        final Logger.Dispatcher logger = Logger.ROOT;
        final MainActivity mainActivity = this.activity;
        final ConsentProvider consentProvider = mainActivity.consentProvider;
        if (consentProvider != null) {
            logger.error("Failed to checkConsent with " + consentProvider + " " + s);
            MainActivity.runConsentFlow(mainActivity);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("consentProvider");
        throw null;
    }
}
