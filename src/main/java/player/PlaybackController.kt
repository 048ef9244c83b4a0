package player

import h9.c0_2
import h9.n0_2

interface PlaybackController {

    val state: c0_2

    fun play(id: MediaItemId)

    fun resume()

    fun pause()

    fun stop()

    fun seekTo(positionMs: Long)

    fun observePosition(): n0_2<Long>
    fun observeDuration(): n0_2<Long>
    fun observeProgress(): n0_2<Double>
    /**
     * Queue entries are MediaItemId values, so each can be turned into a media URI with toUri().
     */
    fun observeQueue(): n0_2<List<MediaItemId>>
    fun isPlaying(): Boolean

    fun observeEvents(): n0_2<PlayerEvent>

    fun release()
}
