package image;

/**
 * Hilt module of the app's Coil image loader (AppComponent's case 0).
 */
public final class ImageLoaderModule {
}
