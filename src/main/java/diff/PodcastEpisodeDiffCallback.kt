package diff

import androidx.recyclerview.widget.DiffUtil
import component.PodcastProgressPayload
import nl.selsaren.pubble.core_ui.component.model.PodcastEpisode

/**
 * Episodes are the same item when their ids are equal. When only the playback changed, the new
 * progress goes as the payload, so the row redraws just its progress.
 */
object PodcastEpisodeDiffCallback : DiffUtil.ItemCallback<PodcastEpisode>() {
    override fun areItemsTheSame(oldItem: PodcastEpisode, newItem: PodcastEpisode): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: PodcastEpisode, newItem: PodcastEpisode): Boolean = oldItem == newItem

    override fun getChangePayload(oldItem: PodcastEpisode, newItem: PodcastEpisode): Any? {
        val onlyPlaybackChanged = oldItem.copy(
            playbackState = newItem.playbackState,
            playbackProgressMillis = newItem.playbackProgressMillis,
        ) == newItem
        return if (onlyPlaybackChanged) {
            PodcastProgressPayload(newItem.playbackState, newItem.playbackProgressPercentage, newItem.timeLeftMillis)
        } else {
            null
        }
    }
}
