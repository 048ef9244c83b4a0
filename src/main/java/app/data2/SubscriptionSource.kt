package app.data2

import app.config.MediaSession
import kotlinx.coroutines.flow.Flow

interface SubscriptionSource {
    /**
     * Each emission is the whole map of sessions by episode id, not a single entry.
     */
    fun getMediaSessions(): Flow<Map<Int, MediaSession>>
    suspend fun createOrUpdateMediaSession(subscription: MediaSession)
}
