/*
 * Keeps only the most recent search. searchAndCache splits the query into words and replaces the
 * cache. getPage slices the cached list when the same query string is asked for, and returns an
 * empty list for any other query.
 */
package app.playback

import androidx.media3.common.MediaItem
import app.podcast.api.SearchSource
import kotlin.math.min

class SearchResultHelperImpl(private val mediaDataSource: SearchSource) : SearchResultHelper {
    private var cache: SearchResults = SearchResults()

    override suspend fun searchAndCache(query: String): List<MediaItem> {
        // Blank pieces from repeated spaces are dropped, so "a  b" is searched as ["a","b"].
        cache = SearchResults(query, mediaDataSource.search(query.split(' ').filter { it.isNotBlank() }))
        return cache.mediaItems
    }

    override fun getPage(query: String, page: Int, pageSize: Int): List<MediaItem> {
        val cachedResults: SearchResults? = if (cache?.query == query) cache else null
        val mediaItems: List<MediaItem> = cachedResults?.mediaItems ?: emptyList()

        if (pageSize <= 0) {
            throw IllegalArgumentException("Page size must be greater than 0")
        }

        if (page < 0) {
            throw IllegalArgumentException("Page number must be at least 0")
        }

        // Example: with 25 items and pageSize 10, page 2 gives items 20 to 24, while page 3 starts
        // at 30 and returns an empty list.
        if (pageSize * page < mediaItems.size) {
            return mediaItems.subList(pageSize * page, min((pageSize * page) + pageSize, mediaItems.size))
        }

        return emptyList()
    }

}
