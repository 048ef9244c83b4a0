package diff

import androidx.recyclerview.widget.DiffUtil
import app.config.Keyword

/**
 * Recent-search keywords are the same item when their text is equal.
 */
object FacetDiffCallback : DiffUtil.ItemCallback<Keyword>() {
    override fun areItemsTheSame(oldItem: Keyword, newItem: Keyword): Boolean =
        oldItem.keyword == newItem.keyword

    override fun areContentsTheSame(oldItem: Keyword, newItem: Keyword): Boolean =
        oldItem == newItem
}
