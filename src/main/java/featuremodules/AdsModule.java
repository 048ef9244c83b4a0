package featuremodules;

/**
 * Hilt module of the ad providers: AppComponent's cases 47, 48 and 58 build the ad configuration, the opt-out SDK and the ad manager through it.
 */
public final class AdsModule {
}
