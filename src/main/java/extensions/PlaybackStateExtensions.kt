package extensions

import app.config.PlaybackState

/**
 * Only the PLAYING state counts as playing; loading, ready and stopped do not.
 */
val PlaybackState.isPlaying: Boolean
    get() = this == PlaybackState.PLAYING
