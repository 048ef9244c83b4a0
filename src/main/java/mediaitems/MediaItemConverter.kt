package mediaitems

import androidx.media3.common.MediaItem

/**
 * Converts media items to the form in which the player keeps its current item.
 */
object MediaItemConverter {
    /**
     * The item with its media id, metadata and request metadata only, without its playback
     * configuration; null stays null.
     */
    fun toMediaItem(mediaItem: MediaItem?): MediaItem? =
        mediaItem?.let {
            MediaItem.Builder()
                .setMediaId(it.mediaId)
                .setMediaMetadata(it.mediaMetadata)
                .setRequestMetadata(it.requestMetadata)
                .build()
        }
}
