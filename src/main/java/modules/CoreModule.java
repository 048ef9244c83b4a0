package modules;

/**
 * Hilt module of the app-wide basics: the base HTTP client, the application scope and the shared preferences (AppComponent's cases 1, 5 and 9).
 */
public final class CoreModule {
}
