package holder

import androidx.viewbinding.ViewBinding
import bc.BaseViewHolder
import items.ListItem

/**
 * A teaser row that hands a click on it to [onTeaserClick] with the teaser it shows
 * (app.feed.viewholder.TeaserClickListener, kind 1, reads it).
 */
abstract class TeaserHolder(
    binding: ViewBinding,
    @JvmField val onTeaserClick: (ListItem) -> Unit,
) : BaseViewHolder(binding)
