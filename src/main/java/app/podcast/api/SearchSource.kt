package app.podcast.api

import E0.x_2
import playback.MediaResumptionData

/**
 * Searches by a keyword list and resolves saved resumption data back for the session.
 */
public interface SearchSource {
    public suspend fun search(keywords: List<String>): List<x_2>
    public suspend fun resolve(data: MediaResumptionData): androidx.media3.session.x_2.g_2
}
