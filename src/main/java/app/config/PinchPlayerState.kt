/*
 * Every field has a default, so PinchPlayerState() describes an idle player: no podcast, zero
 * progress, PlaybackState.NONE, a hidden mini player and no error.
 */
package app.config

data class PinchPlayerState(
    val podcastId: Int? = null,
    val podcast: PlayerItem? = null,
    val progressMs: Long = 0L,
    val durationMs : Long = 0L,
    val progressPercentage: Int = 0,
    val playbackState: PlaybackState = PlaybackState.NONE,
    val showMiniPlayer: Boolean = false,
    val error: String? = null
)
