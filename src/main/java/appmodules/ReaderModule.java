package appmodules;

/**
 * Hilt module of the newspaper reader: the reader itself and the article fragments it opens (AppComponent's cases 2 and 38).
 */
public final class ReaderModule {
}
