package analytics;

/**
 * Hilt module of the alarms that the reader and the messaging tracker schedule (AppComponent's createAlarmManager, createMessagingTracker and case 2).
 */
public final class AlarmModule {
}
