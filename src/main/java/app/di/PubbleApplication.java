package app.di;

import analytics.AnalyticsModule;
import analytics.TrackerModule;
import android.app.Application;
import app.serialization.JsonConfig;
import app.serialization.JsonHelper;
import app.extensions.CoroutineLauncher;
import app.consent.tcf.TcfConsentManager;
import flows.FlowBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import data.ApiModule;
import data.NetworkModule;
import auth2.ProtocolSwitchMaps;
import data.RepositoryModule;
import validation.Preconditions;
import com.google.android.gms.internal.measurement.U1_2;
import nl.selsaren.pubble.PubbleApp;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import notifications.NotificationModule;
import reader.ReaderModule;
import scheduling.SchedulerModule;
import storage.ConsentModule;
import storage.StorageModule;
import viewmodels.ViewModelModule;

/**
 * Application that owns the app-wide component. componentHolder builds it from the factory below,
 * and generatedComponent and onCreate both read it through the holder.
 */
public abstract class PubbleApplication extends Application implements GeneratedComponentManager<Object> {
    /**
     * Guards onCreate so onAppReady runs at most once for this instance.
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
                final ApplicationContextModule contextModule = new ApplicationContextModule(PubbleApplication.this);
                final JsonConfig jsonConfig = new JsonConfig();
                final SchedulerModule schedulerModule = new SchedulerModule(7);
                final NetworkModule networkModule = new NetworkModule();
                final StorageModule storageModule = new StorageModule();
                final TcfConsentManager tcfConsentManager = new TcfConsentManager();
                final ApiModule apiModule = new ApiModule();
                final NotificationModule notificationModule = new NotificationModule();
                final CoroutineLauncher emojiCompatActionProvider = new CoroutineLauncher();
                final U1_2 measurementHelper = new U1_2(7);
                final RepositoryModule repositoryModule = new RepositoryModule();
                final FlowBuilder builder = new FlowBuilder(10);
                final TrackerModule optional = new TrackerModule(8);
                final AnalyticsModule analyticsModule = new AnalyticsModule(7);
                final ConsentModule hilt_ConsentParamsModule = new ConsentModule();
                final ProtocolSwitchMaps protocolSwitchMaps = new ProtocolSwitchMaps();
                final ViewModelModule viewModelModule = new ViewModelModule();
                final Preconditions databaseModule = new Preconditions();
                final JsonHelper resourcesModule = new JsonHelper(0);
                final ReaderModule mediaFeedbackUseCases = new ReaderModule();
                final TrackerModule dispatchers = new TrackerModule(10);
                // Arguments are positional and must follow the AppComponent constructor order. The
                // two TrackerModule instances differ only in their argument (8 and 10), so
                // swapping them still compiles but changes the wiring.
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
        // Injection runs before super.onCreate(). The casts require the component to implement
        // AppInitializer and the runtime class to be a PubbleApp; otherwise a ClassCastException
        // is thrown.
        if (!this.initialized) {
            this.initialized = true;
            ((AppInitializer) this.componentHolder.generatedComponent()).onAppReady((PubbleApp)(Object)this);
        }
        super.onCreate();
    }
}
