package app.di;

import nl.selsaren.pubble.service.MessagingService;

/**
 * MessagingServiceBase casts its service component to this and calls it once, when the service is
 * created.
 */
public interface MessagingServiceInjector {
    void injectMessagingService(MessagingService service);
}
