/*
 * Runs the query through the service's search result helper, which caches the results, then tells
 * the session how many results the browser's query produced, passing on the library params, and
 * reports success.
 */
package nl.selsaren.pinchplayer3.service

import androidx.media3.session.LibraryResult
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.MediaSession

class SearchContinuation(
    private val service: MediaService,
    private val query: String,
    private val session: MediaLibraryService.MediaLibrarySession,
    private val browser: MediaSession.ControllerInfo,
    private val libraryParams: MediaLibraryService.LibraryParams?
) {
    suspend operator fun invoke(): LibraryResult<Void> {
        val searchResultCount: Int =
            service.searchResultHelper.searchAndCache(query = query).size
        // An empty search still notifies, with a count of zero.
        session.notifySearchResultChanged(browser, query, searchResultCount, libraryParams)
        return LibraryResult.ofVoid()
    }
}
