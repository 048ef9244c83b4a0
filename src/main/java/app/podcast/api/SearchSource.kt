package app.podcast.api

import androidx.media3.common.MediaItem
import androidx.media3.session.MediaSession
import media.MediaResumptionData

/**
 * Searches by a keyword list and resolves saved resumption data back for the session.
 */
public interface SearchSource {
    public suspend fun search(keywords: List<String>): List<MediaItem>
    public suspend fun resolve(data: MediaResumptionData): MediaSession.MediaItemsWithStartPosition

    /** The media items for the ids ("podcast:ID", "voiceover:ID"); ids it can't resolve are left out. */
    public suspend fun getMediaItems(mediaIds: List<String>): List<MediaItem>
}
