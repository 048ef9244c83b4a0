/*
 * Builds the app-wide component lazily from a fixed set of modules and runs the startup hook at
 * most once. ApplicationComponentManager calls the supplier the first time generatedComponent() is
 * asked for and keeps the result. onCreate then casts that component to AppInitializer and passes
 * this application in as PubbleApp, before super.onCreate runs.
 */
package app.di;

import analytics.AlarmModule;
import analytics.SharedModule;
import android.app.Application;
import featuremodules.AdsModule;
import featuremodules.NotificationModule;
import modules.DispatchersModule;
import consentmodule.ConsentModule;
import startup.FlowBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import modules.CoreModule;
import modules.OAuthModule;
import modules.AuthModule;
import modules.DatabaseModule;
import network.Preconditions;
import modules.DataStoreModule;
import nl.selsaren.pubble.PubbleApp;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import image.ImageLoaderModule;
import readerstats.ReaderTrackingModule;
import trackingmodule.TrackingModule;
import appmodules.ReaderModule;
import appmodules.ResourcesModule;
import media.MediaModule;

/**
 * Application that owns the app-wide component. componentHolder builds it from the factory below,
 * and generatedComponent and onCreate both read it through the holder.
 */
public abstract class PubbleApplication extends Application implements GeneratedComponentManager<Object> {
    /**
     * Set before the hook is called, so a second onCreate skips it, and a hook that throws is not
     * run again.
     */
    public boolean initialized;

    public final ApplicationComponentManager componentHolder;

    public PubbleApplication() {
        super();
        this.initialized = false;
        // Builds the application component from its modules on first access
        this.componentHolder = new ApplicationComponentManager(new ComponentSupplier() {
            @Override
            public final AppComponent get() {
                // The context module wraps this application instance.
                final ApplicationContextModule contextModule = new ApplicationContextModule(PubbleApplication.this);
                final AdsModule jsonConfig = new AdsModule();
                final TrackingModule schedulerModule = new TrackingModule();
                final OAuthModule networkModule = new OAuthModule();
                final ResourcesModule storageModule = new ResourcesModule();
                final ConsentModule tcfConsentManager = new ConsentModule();
                final CoreModule apiModule = new CoreModule();
                final ImageLoaderModule notificationModule = new ImageLoaderModule();
                final DispatchersModule emojiCompatActionProvider = new DispatchersModule();
                final DataStoreModule measurementHelper = new DataStoreModule();
                final DatabaseModule repositoryModule = new DatabaseModule();
                final FlowBuilder builder = new FlowBuilder();
                // A second, separate SharedModule instance is created below, and each one fills a
                // different constructor slot.
                final SharedModule optional = new SharedModule();
                final AlarmModule analyticsModule = new AlarmModule();
                final ReaderModule hilt_ConsentParamsModule = new ReaderModule();
                final AuthModule protocolSwitchMaps = new AuthModule();
                final MediaModule viewModelModule = new MediaModule();
                final Preconditions databaseModule = new Preconditions();
                final NotificationModule resourcesModule = new NotificationModule();
                final ReaderTrackingModule mediaFeedbackUseCases = new ReaderTrackingModule();
                final SharedModule dispatchers = new SharedModule();
                // AppComponent receives the modules by position. The local names do not match the
                // module types, so go by the types when changing this argument list.
                return new AppComponent(jsonConfig, schedulerModule, networkModule, storageModule, contextModule, tcfConsentManager,
                        apiModule, notificationModule, emojiCompatActionProvider, measurementHelper, repositoryModule, builder,
                        optional, analyticsModule, hilt_ConsentParamsModule, protocolSwitchMaps, viewModelModule, databaseModule,
                        resourcesModule, mediaFeedbackUseCases, dispatchers);
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return this.componentHolder.generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!this.initialized) {
            this.initialized = true;
            ((AppInitializer) this.componentHolder.generatedComponent()).onAppReady((PubbleApp)(Object)this);
        }
        // The hook runs before Application.onCreate, so the component is already built by the time
        // the framework's onCreate runs.
        super.onCreate();
    }
}
