package delegates;

import dagger.hilt.android.components.ActivityRetainedComponent;

/**
 * The activity-retained component's own type (Hilt's ActivityRetainedComponent) under the name that
 * app.di.BaseDelegate, the base of that component, implements.
 */
public interface DelegateListener extends ActivityRetainedComponent {
}
