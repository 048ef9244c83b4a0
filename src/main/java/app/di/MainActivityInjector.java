package app.di;

import nl.selsaren.pubble.MainActivity;

/**
 * MainActivityBase casts its activity component to this and calls it once, when the activity
 * gets its context.
 */
public interface MainActivityInjector {
    void injectMainActivity(MainActivity activity);
}
