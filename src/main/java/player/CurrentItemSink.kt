/*
 * Declares a suspending sink that takes or clears the current media item.
 */
package player

import androidx.media3.common.MediaItem

interface CurrentItemSink {
  suspend fun setCurrentItem(mediaItem: MediaItem?)

  suspend fun clear()
}
