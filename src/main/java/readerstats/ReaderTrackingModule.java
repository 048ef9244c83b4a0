package readerstats;

/**
 * Hilt module of the reader's event tracking and its zoom and page event filters (AppComponent's cases 3, 33 and 34).
 */
public final class ReaderTrackingModule {
}
