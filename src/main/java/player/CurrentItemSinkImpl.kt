/*
 * Keeps the current media item in a state flow, storing each converted item that is set and
 * resetting it to null on clear.
 */
package player

import androidx.media3.common.MediaItem
import kotlinx.coroutines.flow.MutableStateFlow
import mediaitems.MediaItemConverter

class CurrentItemSinkImpl : CurrentItemSink {
  val currentItem: MutableStateFlow<MediaItem?> = MutableStateFlow(null)
  override suspend fun setCurrentItem(mediaItem: MediaItem?) {
    // The flow holds what MediaItemConverter.toMediaItem returns for the argument, not the
    // argument itself.
    currentItem.value = MediaItemConverter.toMediaItem(mediaItem)
  }

  override suspend fun clear() {
    currentItem.value = null
  }
}
