package components;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Names under which an activity's component (app.di.BaseHost) gives Hilt's runtime the builder of
 * its fragments' components.
 */
public interface ComponentManager {

    /** Hilt's FragmentComponentManager asks the activity component for this builder. */
    interface Listener extends FragmentComponentManager.FragmentComponentBuilderEntryPoint {
    }
}
