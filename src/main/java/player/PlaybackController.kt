/*
 * Declares the contract for a media player: commands that start, pause, resume, seek and stop
 * playback by MediaItemId, plus a StateFlow and Flows that report state, position, duration,
 * progress, the queue item and events.
 */
package player

import app.config.PinchPlayerState
import app.config.PlaybackState
import app.config.PlayerItem
import app.config.PlayerProgress
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface PlaybackController {

    val state: StateFlow<PinchPlayerState>

    fun play(id: MediaItemId)

    fun resume()

    fun pause()

    fun prepare()

    fun stop()

    fun seekTo(positionMs: Long)

    fun observePosition(): Flow<PlayerProgress>
    fun observeDuration(): Flow<Any?>
    fun observeProgress(): Flow<PlaybackState>
    fun observeQueue(): Flow<PlayerItem?>
    fun isPlaying(): Boolean

    fun observeEvents(): Flow<Boolean>

    fun release()
}
