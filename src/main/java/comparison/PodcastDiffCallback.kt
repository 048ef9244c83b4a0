package comparison

import androidx.recyclerview.widget.DiffUtil
import app.model.Podcast

/**
 * Podcasts are the same item when their ids are equal; a change to any other field rebinds the
 * card.
 */
object PodcastDiffCallback : DiffUtil.ItemCallback<Podcast>() {
    override fun areItemsTheSame(oldItem: Podcast, newItem: Podcast): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Podcast, newItem: Podcast): Boolean = oldItem == newItem
}
