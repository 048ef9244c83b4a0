package components;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Names under which the activity-retained component (app.di.BaseDelegate) gives Hilt's runtime the
 * builder of each activity's component.
 */
public interface ComponentRegistry {

    /** Hilt's ActivityComponentManager asks the retained component for this builder. */
    interface Provider extends ActivityComponentManager.ActivityComponentBuilderEntryPoint {
    }
}
