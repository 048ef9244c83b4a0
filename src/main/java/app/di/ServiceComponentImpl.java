/*
 * Fills MessagingService's three dependencies whenever injectMessagingService is called. The
 * application context comes from the AppComponent's context provider. Each injection creates a new
 * PushNotificationFactory, which wraps a NavigationDataParser built from the component's device
 * info and Moshi, and a new NotificationImageLoader on Coil's image loader. The notification
 * handler is taken from the app component's provider.
 */
package app.di;

import android.app.Service;
import android.content.Context;
import coil.Coil;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import navigation.NavigationDataParser;
import nl.selsaren.pubble.service.MessagingService;
import notifications.NotificationImageLoader;
import push.PushNotificationFactory;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

/**
 * The component of one service: fills MessagingService's fields from the application's component.
 */
public final class ServiceComponentImpl implements ServiceComponent, dagger.hilt.internal.GeneratedComponent, MessagingServiceInjector {
    public final AppComponent component;
    public final Service service;

    public ServiceComponentImpl(AppComponent component, Service service) {
        this.component = component;
        this.service = service;
    }

    @Override
    public void injectMessagingService(MessagingService messagingService) {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextProvider);
        // Throws NullPointerException if the provider yields null, so no field is set on that
        // service.
        checkNotNullFromProvides(context);
        messagingService.pushPayloadProcessor = new PushNotificationFactory(context,
                new NavigationDataParser(component.createDeviceInfo(), component.moshiProvider.get()));
        messagingService.notificationManager = component.notificationHandlerProvider.get();
        messagingService.imageLoader = new NotificationImageLoader(context, Coil.imageLoader(context));
    }
}
