package app.observers

import androidx.media3.session.MediaSession

/**
 * Observes the media the player holds.
 */
interface MediaObserver {
    fun stop()

    suspend fun resume(): MediaSession.MediaItemsWithStartPosition
}
