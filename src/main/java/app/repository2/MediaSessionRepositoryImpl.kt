package app.repository2

import app.config.MediaSession
import app.data2.SubscriptionSource
import app.entity.MediaSessionEntity
import data.dao.SavedArticlesDao
import kotlinx.coroutines.flow.Flow
import timber.log.Timber

/**
 * Implementation of the {@link SubscriptionSource} interface for accessing and saving media sessions
 * 
 * @param  mediaSessionDao (SavedArticlesDao) The data access object used for performing database operations on media sessions.
 */
public class MediaSessionRepositoryImpl(
    private val mediaSessionDao: SavedArticlesDao
) : SubscriptionSource {

    /**
     * Retrieves a flow of media session data of type Map<Int, MediaSession>.
     */
    override fun getMediaSessions(): Flow<Map<Int, MediaSession>> {
        // Each list the DAO emits is turned into a map keyed by session id by MediaSessionFlow.
        return MediaSessionFlow(upstream = mediaSessionDao.observeArticles())
    }

    /**
     * Saves a media session by inserting it into the database.
     * 
     * @param  subscription (MediaSession) The media session to save.
     */
    override suspend fun createOrUpdateMediaSession(subscription: MediaSession) {
        // Insert failures are logged and swallowed, so a caller cannot tell whether the session
        // was saved.
        runCatching {
            mediaSessionDao.insert(
                MediaSessionEntity(
                    sessionId = subscription.id,
                    timeElapsed = subscription.timeElapsed,
                    completed = subscription.completed
                )
            )
        }.onFailure { error ->
            Timber.e(error, "An error occurred when inserting a new media session")
        }
    }
}
