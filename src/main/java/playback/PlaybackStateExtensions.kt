package playback

import app.config.PlaybackState

/**
 * Whether the item is playing.
 */
fun PlaybackState.isActive(): Boolean = this == PlaybackState.PLAYING
