package modules;

/**
 * Hilt module of the coroutine dispatchers: the IO dispatcher of the DataStores and data sources (AppComponent's cases 7, 8, 24 and 37).
 */
public final class DispatchersModule {
}
