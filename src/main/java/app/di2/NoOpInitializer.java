/*
 * Meets the Initializer contract with a setup step that does nothing.
 */
package app.di2;

import android.content.Context;

import providers.Initializer;

public final class NoOpInitializer implements Initializer {
    @Override
    public final void onSetup(Context context) {}
}
