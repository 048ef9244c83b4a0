package app.di;

import app.consent2.ConsentProvider;
import functions.UnaryFunction;
import logging.Logger;
import results.UnitResult;
import runtime.RuntimeChecks;

import nl.selsaren.pubble.MainActivity;

/**
 * After a failed consent check, logs the provider and message, then runs the consent flow again.
 */
public final class ConsentFailureHandler implements UnaryFunction {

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
            return UnitResult.INSTANCE;
        }
        // consentProvider must be set before this runs; otherwise it throws and the consent flow
        // is not started.
        RuntimeChecks.throwUninitializedPropertyAccessException("consentProvider");
        throw null;
    }
}
