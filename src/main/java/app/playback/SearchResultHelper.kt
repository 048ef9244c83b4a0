package app.playback

import androidx.media3.common.MediaItem

/**
 * Searches once, then serves that query's cached results in pages.
 */
interface SearchResultHelper {
    suspend fun searchAndCache(query: String): List<MediaItem>
    fun getPage(query: String, page: Int, pageSize: Int): List<MediaItem>
}
