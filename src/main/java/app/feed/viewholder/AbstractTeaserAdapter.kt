package app.feed.viewholder

import N1.L0_2
import diffs.TeaserDiff
import bc.BaseViewHolder
import teasers.ListItem

internal abstract class AbstractTeaserAdapter(
    protected val onTeaserClick: (ListItem) -> Unit
) : L0_2<ListItem, BaseViewHolder<ListItem>>(TeaserDiff) {

    final override fun getItemViewType(position: Int) = A(position)!!.teaserKind().viewType().ordinal

    final override fun onBindViewHolder(holder: BaseViewHolder<ListItem>, position: Int) {
        val item = A(position)!!
        // The listener is set again on every bind and captures the current item, so a recycled
        // view reports the item it now shows.
        holder.itemView.setOnClickListener { onTeaserClick(item) }
        holder.bind(item)
    }
}
