package analytics;

/**
 * Hilt module held twice by AppComponent: as cacheModule for the JS-bridge event cache and repository (cases 56 and 57), as adModule for the consent handlers (case 46).
 */
public final class SharedModule {
}
