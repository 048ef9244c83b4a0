package diffs

import androidx.recyclerview.widget.DiffUtil
import items.ListItem

/**
 * Teasers are the same row when their ids are equal; any other change rebinds the row.
 */
object TeaserDiff : DiffUtil.ItemCallback<ListItem>() {
    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = oldItem.id() == newItem.id()

    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = oldItem == newItem
}
