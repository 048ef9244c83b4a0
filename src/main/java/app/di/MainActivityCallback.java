/*
 * Contract called with the main activity; BaseHost includes it among its contracts.
 */
package app.di;

import nl.selsaren.pubble.MainActivity;

public interface MainActivityCallback {
    void onMainActivityReady(MainActivity activity);
}
