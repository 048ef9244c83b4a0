/*
 * Startup hook that receives the application once its component exists; PubbleApplication casts
 * its generated component to this type and calls it once from onCreate.
 */
package app.di;

import nl.selsaren.pubble.PubbleApp;

public interface AppInitializer {
    void onAppReady(PubbleApp app);
}
