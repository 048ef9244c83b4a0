/*
 * Base for teaser lists fed as complete submitted lists and diffed with TeaserDiff. Subclasses
 * create the holders, and this class binds each one so a click reports its item to onTeaserClick.
 */
package app.feed.viewholder

import androidx.recyclerview.widget.ListAdapter
import diffs.TeaserDiff
import bc.BaseViewHolder
import items.ListItem

abstract class BaseGridAdapter(
    @JvmField protected val onTeaserClick: (ListItem) -> Unit,
) : ListAdapter<ListItem, BaseViewHolder>(TeaserDiff) {

    final override fun getItemId(position: Int) = getItem(position).id()

    override fun getItemViewType(position: Int) = getItem(position).teaserKind().viewType().ordinal

    final override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = getItem(position)
        // The lambda captures the item from this bind, so after a rebind a click reports the new
        // item.
        holder.itemView.setOnClickListener { onTeaserClick(item) }
        holder.bind(item)
    }
}
