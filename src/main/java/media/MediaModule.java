package media;

/**
 * Hilt module of audio playback: the player, its media data source, podcasts and the podcast player (AppComponent's cases 39 to 43 and 65).
 */
public final class MediaModule {
}
