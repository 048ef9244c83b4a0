package diffs

import androidx.recyclerview.widget.DiffUtil
import app.model.GridComponent
import app.model.Teasers
import nl.selsaren.pubble.core_ui.teaser.model.PodcastTeaser

/**
 * Compares the components of the grid: the same id is the same row.
 */
object ListItemDiff : DiffUtil.ItemCallback<GridComponent>() {
    override fun areItemsTheSame(oldItem: GridComponent, newItem: GridComponent): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: GridComponent, newItem: GridComponent): Boolean =
        oldItem == newItem

    /**
     * When only the podcast teasers of a row changed, for example an episode's playback state, the
     * new teasers go as the payload, so the row updates its list without a full rebind.
     */
    override fun getChangePayload(oldItem: GridComponent, newItem: GridComponent): Any? {
        val podcasts = newItem.teasers.filterIsInstance<PodcastTeaser>()
        val onlyTeasersChanged = oldItem.copy(teasers = newItem.teasers) == newItem
        return if (onlyTeasersChanged && podcasts.isNotEmpty() && podcasts.size == newItem.teasers.size) {
            Teasers.PodcastTeasers(podcasts)
        } else {
            null
        }
    }
}
