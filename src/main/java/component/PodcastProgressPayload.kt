package component

import app.config.PlaybackState

/**
 * The playback part of an episode row, redrawn without a full rebind.
 */
data class PodcastProgressPayload(
    val playbackState: PlaybackState,
    val playbackProgressPercentage: Int,
    val timeLeftMillis: Long,
)
