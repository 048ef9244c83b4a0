/*
 * Models the player as idle, ready, or failed with the Media3 PlaybackException that caused the
 * failure.
 */
package player.state

import androidx.media3.common.PlaybackException

sealed class PlaybackState {
    object Idle : PlaybackState()
    class Ready : PlaybackState()
    data class PlaybackError(val exception: PlaybackException) : PlaybackState()

}
