package extensions

import androidx.media3.common.MediaItem
import media.MediaInfo

/**
 * The queue's current item, or null while nothing is current.
 */
fun MediaInfo.currentMediaItem(): MediaItem? = queue.items.getOrNull(queue.currentIndex)
