package components;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;

/**
 * Names under which the activity-retained component (app.di.BaseDelegate) gives Hilt's runtime its
 * retained lifecycle.
 */
public interface ComponentSource {

    /** Hilt's ActivityRetainedComponentManager reads the retained lifecycle through this. */
    interface Listener extends HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    }
}
