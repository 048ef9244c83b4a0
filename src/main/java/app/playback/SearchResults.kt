package app.playback

import androidx.media3.common.MediaItem

/**
 * Pairs a query with its results; the defaults form the empty cache used before any search.
 */
data class SearchResults(val query: String = "", val mediaItems: List<MediaItem> = emptyList())
