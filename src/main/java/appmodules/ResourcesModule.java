package appmodules;

/**
 * Hilt module that reads the app's resources for the application details (AppComponent's createApplicationDetails).
 */
public final class ResourcesModule {
}
