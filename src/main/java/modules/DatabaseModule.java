package modules;

/**
 * Hilt module of the app database pubble_app_database and its DAOs (AppComponent's cases 12, 13, 42 and 73).
 */
public final class DatabaseModule {
}
