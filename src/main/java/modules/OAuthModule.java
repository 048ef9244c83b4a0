package modules;

/**
 * Hilt module of the AppAuth sign-in: the authorization service, its configuration and the intent builder (AppComponent's cases 52 to 54).
 */
public final class OAuthModule {
}
