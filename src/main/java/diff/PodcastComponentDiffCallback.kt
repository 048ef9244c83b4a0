package diff

import androidx.recyclerview.widget.DiffUtil
import app.model.Podcast
import app.model.PodcastComponent
import app.model.PodcastPayload
import nl.selsaren.pubble.core_ui.component.model.PodcastEpisode

/**
 * Rows are the same item when they are of one kind and, for details, show the same podcast or
 * episode. A row of episodes that changed gets its new episodes as the payload.
 */
object PodcastComponentDiffCallback : DiffUtil.ItemCallback<PodcastComponent>() {
    override fun areItemsTheSame(oldItem: PodcastComponent, newItem: PodcastComponent): Boolean =
        when {
            oldItem is PodcastComponent.Details<*> && newItem is PodcastComponent.Details<*> ->
                oldItem.content.contentId() == newItem.content.contentId()
            else -> oldItem::class == newItem::class
        }

    override fun areContentsTheSame(oldItem: PodcastComponent, newItem: PodcastComponent): Boolean = oldItem == newItem

    override fun getChangePayload(oldItem: PodcastComponent, newItem: PodcastComponent): Any? =
        if (oldItem is PodcastComponent.PodcastEpisodes && newItem is PodcastComponent.PodcastEpisodes) {
            PodcastPayload.EpisodesChanged(newItem.episodes)
        } else {
            null
        }

    private fun Any?.contentId(): Any? = when (this) {
        is Podcast -> "podcast" to id
        is PodcastEpisode -> "episode" to id
        else -> this
    }
}
