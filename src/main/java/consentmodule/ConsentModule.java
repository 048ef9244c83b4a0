package consentmodule;

/**
 * Hilt module of the consent stores and handlers (AppComponent's cases 19 to 24, 45 and 46).
 */
public final class ConsentModule {
}
