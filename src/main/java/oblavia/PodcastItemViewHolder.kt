package oblavia

import androidx.recyclerview.widget.RecyclerView
import podcastbinding.PodcastItemBinding

/**
 * Holds one podcast card; the adapter binds the podcast through binding.
 */
class PodcastItemViewHolder(val binding: PodcastItemBinding) : RecyclerView.ViewHolder(binding.root)
