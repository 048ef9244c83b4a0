package featuremodules;

/**
 * Hilt module of the push notifications: AppComponent's case 44 builds the notification handler, its channels and topics through it.
 */
public final class NotificationModule {
}
