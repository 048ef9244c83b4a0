package diffcallback

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import items.ListItem

/**
 * Two list items are the same row when their ids match; their contents are the same when the
 * items are equal.
 */
object ListItemDiffCallback : DiffUtil.ItemCallback<ListItem>() {
    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = oldItem.id() == newItem.id()

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = oldItem == newItem
}
