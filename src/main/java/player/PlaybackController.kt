package player

import kotlinx.coroutines.flow.StateFlow

interface PlaybackController {

    val state: StateFlow<*>

    fun play(id: MediaItemId)

    fun resume()

    fun pause()

    fun stop()

    fun seekTo(positionMs: Long)

    fun observePosition(): StateFlow<Long>
    fun observeDuration(): StateFlow<Long>
    fun observeProgress(): StateFlow<Double>
    /**
     * Queue entries are MediaItemId values, so each can be turned into a media URI with toUri().
     */
    fun observeQueue(): StateFlow<List<MediaItemId>>
    fun isPlaying(): Boolean

    fun observeEvents(): StateFlow<PlayerEvent>

    fun release()
}
