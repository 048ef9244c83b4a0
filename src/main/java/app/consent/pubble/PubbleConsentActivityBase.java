/*
 * Creates one ActivityComponentManager per activity on first use and reaches it through
 * componentManager(). The same manager supplies the activity's component and the saved-state
 * holder that onCreate sets up and onDestroy clears. View models asked of this activity come from
 * the Hilt activity factory.
 */
package app.consent.pubble;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Activity base for PubbleConsentActivity: its component comes from the application's component
 * through the activity-retained component, and its fragments' view models come from the Hilt
 * factory. The activity has no injected fields.
 */
public abstract class PubbleConsentActivityBase extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public SavedStateHandleHolder savedStateHandleHolder;
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder comes from the component manager and is kept in the field so onDestroy clears
        // this same instance.
        savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        // An invalid holder gets this activity's default view-model creation extras before it is
        // used.
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is assigned only in onCreate; this check keeps onDestroy from failing when
        // that assignment never ran.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking on a volatile field: once the manager is set, reads skip the
        // lock, and the second check under the lock stops two threads from each building one, so
        // every caller shares a single manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is handed to the Hilt factory as the one it wraps.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
