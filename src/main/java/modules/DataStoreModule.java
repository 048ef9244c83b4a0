package modules;

/**
 * Hilt module of the preferences and app-configuration DataStores (AppComponent's cases 8 and 37).
 */
public final class DataStoreModule {
}
