/*
 * Maps each list item to a teaser view type and inflates the matching holder. getItemViewType
 * encodes a TeaserViewType as its ordinal, and onCreateViewHolder turns the int back through
 * entries. Any view type passed in must therefore be an ordinal from getItemViewType, because an
 * int outside the entries range throws.
 */
package app.feed.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.TeaserImageBinding
import dates.DateStyle
import viewholders.LabelledTeaserHolder
import viewholders.ImageTimeTeaserHolder
import viewholders.DatedTeaserHolder
import viewholders.ImagePagerAdapter
import items.ListItem
import app.teaser.TeaserKind
import app.teaser.type.TeaserViewType
import bc.BaseViewHolder
import java.util.Date

/**
 * Picks one of four teaser layouts from the kind of teaser and whether it is compact.
 */
class TeaserAdapter2(
    onTeaserClick: (ListItem) -> Unit,
    private val formatDateAs: (DateStyle, Date) -> String
) : BaseGridAdapter(onTeaserClick) {
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Kinds other than Primary and Secondary fall back to the primary compact layout.
        return when {
            item.kind is TeaserKind.Primary -> {
                when {
                    item.kind.isCompact() -> TeaserViewType.PRIMARY_COMPACT.ordinal
                    else -> TeaserViewType.PRIMARY_LARGE.ordinal
                }
            }
            item.kind is TeaserKind.Secondary -> {
                when {
                    item.kind.isCompact() -> TeaserViewType.SECONDARY_SMALL.ordinal
                    else -> TeaserViewType.SECONDARY_LARGE.ordinal
                }
            }
            else -> TeaserViewType.PRIMARY_COMPACT.ordinal
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // The when over the enum is exhaustive, so a new TeaserViewType entry fails to compile
        // until it gets a holder here.
        return when (TeaserViewType.entries[viewType]) {
            // For example, a compact Primary item, or any item of another kind, gets this dated
            // teaser holder.
            TeaserViewType.PRIMARY_COMPACT -> DatedTeaserHolder.Factory.inflate(parent, formatDateAs)
            TeaserViewType.PRIMARY_LARGE -> ImagePagerAdapter.inflate(parent, formatDateAs)
            TeaserViewType.SECONDARY_SMALL -> LabelledTeaserHolder(
                TeaserImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            TeaserViewType.SECONDARY_LARGE -> ImageTimeTeaserHolder.inflate(parent, formatDateAs)
        }
    }
}
