/*
 * Supplies MainActivity with its Hilt component and fields: a lazily created
 * ActivityComponentManager yields the component, a context-available listener injects the fields
 * once, onCreate fetches the saved-state holder and onDestroy clears it.
 */
package app.di;

import android.content.Context;
import android.os.Bundle;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import nl.selsaren.pubble.MainActivity;

/**
 * Activity base that lets Hilt inject MainActivity: its component comes from the application's
 * component through the activity-retained component, its fields are filled once, as soon as the
 * activity has a context, and its view models come from the Hilt factory.
 */
public abstract class MainActivityBase extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public SavedStateHandleHolder savedStateHandleHolder;
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public MainActivityBase() {
        super();
        // Registered in the constructor so injection runs when the context arrives during
        // creation, before any code after super.onCreate reads the fields.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // componentManager() creates the manager on first use; the holder gets this activity's
        // default creation extras only while it reports invalid.
        savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The holder stays null if onCreate never assigned it, so the check avoids a
        // NullPointerException on destroy.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the volatile field lets callers skip the lock once it is set,
        // and the lock keeps concurrent first callers from creating two managers.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public void inject() {
        if (!injected) {
            // Set before the call, so a re-entrant inject during injection returns at once.
            injected = true;
            ((MainActivityCallback) generatedComponent()).onMainActivityReady((MainActivity) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one so Hilt view models are created through the
        // activity component.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
