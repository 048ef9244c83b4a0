/*
 * Watches the player state store and, whenever the player holds a current item and is neither
 * playing nor buffering, builds a snapshot of the queue ids, current id, queue index and position
 * and passes it to ServiceSource.restore. Identical snapshots in a row are stored once. Collection
 * starts on construction and runs until stop cancels it. resume reads the snapshot back through
 * save and lets SearchSource turn it into items with a start position.
 */
package app.observers

import androidx.media3.session.MediaSession
import app.playback.PlayerStateStore
import app.podcast.api.SearchSource
import app.podcast.api.ServiceSource
import extensions.currentMediaItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import media.MediaResumptionData
import media.PlayerStatus

/**
 * Stores what the player holds whenever it settles (paused, ready or stopped), so the session can
 * resume it later, and resolves the stored data back into media items.
 */
class PlaybackResumptionObserver(
    scope: CoroutineScope,
    store: PlayerStateStore,
    private val serviceSource: ServiceSource,
    private val searchSource: SearchSource,
) : MediaObserver {
    /**
     * Kept so that stop can cancel the collection; it starts as soon as the object is built.
     */
    private val job = scope.launch {
        store.state
            .map { info ->
                val current = info.currentMediaItem() ?: return@map null
                // Mapping to null here, and for a missing current item, makes filterNotNull drop
                // the sample, so only settled states are stored.
                if (info.status.state == PlayerStatus.Playing || info.status.state == PlayerStatus.Buffering) return@map null
                MediaResumptionData(
                    items = info.queue.mediaIds,
                    mediaId = current.mediaId,
                    startIndex = info.queue.currentIndex,
                    startPosition = info.progress.progressMs.inWholeMilliseconds,
                )
            }
            .filterNotNull()
            .distinctUntilChanged()
            .collect { serviceSource.restore(it) }
    }

    override fun stop() {
        job.cancel()
    }

    /**
     * With ResumptionStore as the source, save throws IllegalStateException when nothing is
     * stored, and resume passes that on.
     */
    override suspend fun resume(): MediaSession.MediaItemsWithStartPosition =
        searchSource.resolve(serviceSource.save())
}
