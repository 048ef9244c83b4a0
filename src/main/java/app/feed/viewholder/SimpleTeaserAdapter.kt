/*
 * Adapter that inflates the same dated teaser holder for every item and passes the date formatter
 * on; click handling comes from BaseGridAdapter.
 */
package app.feed.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import dates.DateStyle
import viewholders.DatedTeaserHolder
import bc.BaseViewHolder
import items.ListItem
import java.util.Date

class SimpleTeaserAdapter(
    onTeaserClick: (ListItem) -> Unit,
    private val formatDateAs: (DateStyle, Date) -> String
) : BaseGridAdapter(onTeaserClick) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        DatedTeaserHolder.Factory.inflate(parent, formatDateAs)
}
