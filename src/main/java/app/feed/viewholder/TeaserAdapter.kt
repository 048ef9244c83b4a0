/*
 * Teaser list that maps each item's kind and size to an ItemType ordinal, then inflates a holder
 * for it. Large items get 2 or 3, and small items get 0, 1, 4 or 5. onCreateViewHolder groups
 * these ordinals into four holder layouts.
 */
package app.feed.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.TextTeaserBinding
import databinding.CompactTeaserBinding
import viewholders.TextTeaserHolder
import bc.BaseViewHolder
import viewholders.ImageTeaserHolder
import viewholders.LargeTeaserHolder
import viewholders.CompactTeaserHolder
import items.ListItem
import app.teaser.TeaserKind
import viewtypes.ItemType
import kotlin.NoWhenBranchMatchedException

class TeaserAdapter(
    onTeaserClick: (ListItem) -> Unit
) : BaseGridAdapter(onTeaserClick) {

    // the returned values are ordinals of ItemType
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Example: a large Podcast item gives 3, which creates a text teaser holder. A small Ad
        // item gives 4, which inflates the large teaser holder. A large Highlight gives 2, the
        // image teaser holder.
        return if (item.teaserKind().isLarge()) {
            when (item.teaserKind()) {
                is TeaserKind.Highlight -> 2
                is TeaserKind.Podcast -> 3
                else -> 2
            }
        } else {
            when (item.teaserKind()) {
                is TeaserKind.Highlight -> 0
                is TeaserKind.Podcast -> 1
                is TeaserKind.Ad -> 4
                is TeaserKind.ImageAd -> 5
                else -> 0
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder = when (ItemType.entries[viewType].ordinal) {
        0,
        4,
        5,
        6 -> {
            LargeTeaserHolder.Factory.inflate(parent)
        }

        1 ->
            CompactTeaserHolder(
                CompactTeaserBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

        2 -> {
            ImageTeaserHolder.Factory.inflate(parent)
        }

        3 ->
            TextTeaserHolder(
                TextTeaserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

        else -> throw NoWhenBranchMatchedException()
    }

}
