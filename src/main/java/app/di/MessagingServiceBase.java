/*
 * Lazily creates one ServiceComponentManager per service instance and injects the service's fields
 * from the component it yields. componentManager() builds the manager under double-checked
 * locking, generatedComponent() delegates to it, and inject() casts that component to
 * MessagingServiceInjector; because inject() also casts itself to MessagingService, any other
 * subclass fails there with ClassCastException.
 */
package app.di;

import com.google.firebase.messaging.FirebaseMessagingService;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import nl.selsaren.pubble.service.MessagingService;

/**
 * Service base that lets Hilt inject MessagingService: its component comes from the application's
 * component, and its fields are filled once, before the service's own onCreate runs.
 */
public abstract class MessagingServiceBase extends FirebaseMessagingService implements GeneratedComponentManager<Object> {
    /**
     * Volatile, so the first check outside the lock sees the manager only once it is fully
     * published.
     */
    public volatile ServiceComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public void onCreate() {
        inject();
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ServiceComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((MessagingServiceInjector) generatedComponent()).injectMessagingService((MessagingService) this);
        }
    }
}
