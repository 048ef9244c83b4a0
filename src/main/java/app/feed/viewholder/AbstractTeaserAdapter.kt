/*
 * Base for paged teaser lists: each item's teaser kind picks the view type, and each bind puts a
 * click listener on the item view before the holder binds the item.
 */
package app.feed.viewholder

import androidx.paging.PagingDataAdapter
import diffs.TeaserDiff
import bc.BaseViewHolder
import items.ListItem

abstract class AbstractTeaserAdapter(
    @JvmField protected val onTeaserClick: (ListItem) -> Unit
) : PagingDataAdapter<ListItem, BaseViewHolder>(TeaserDiff) {

    final override fun getItemViewType(position: Int) = getItem(position)!!.teaserKind().viewType().ordinal

    final override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // getItem returns null for a placeholder that is not loaded yet, and the !! then throws.
        val item = getItem(position)!!
        holder.itemView.setOnClickListener(TeaserClickListener(this, item, 0))
        holder.bind(item)
    }
}
