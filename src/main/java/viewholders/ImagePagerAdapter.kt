/*
 * Binds an ArticleTeaserItem into the small teaser layout as a view holder, showing its title, its
 * subtitle and its date in the Time style, formatted by the formatDateAs function given at
 * construction. No image is bound, and an item of any other type fails with IllegalStateException.
 */
package viewholders

import bc.BaseViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.TeaserSmallBinding
import dates.DateStyle
import items.ArticleTeaserItem
import items.ListItem
import java.util.Date

class ImagePagerAdapter(
    override val binding: TeaserSmallBinding,
    val formatDateAs: (DateStyle, Date) -> String
) : BaseViewHolder(binding) {

    override fun bind(listItem: ListItem) {
        super.bind(listItem)

        val item = listItem as? ArticleTeaserItem

        item ?: error("ArticleTeaser was expected")

        binding.run {
            bindRoot(root, listItem.cardStyle())

            // A null date sets the text to null, so a recycled row does not keep the previous
            // item's time.
            teaserTime.text = item.date?.let { formatDateAs(DateStyle.Time, it) }
            teaserSubtitle.text = item.subtitle
            teaserTitle.text = item.title
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0

        /** Inflates the holder's layout into parent; RecyclerView attaches the view itself. */
        fun inflate(parent: ViewGroup, formatDateAs: (DateStyle, Date) -> String) =
            ImagePagerAdapter(TeaserSmallBinding.inflate(LayoutInflater.from(parent.context), parent, false), formatDateAs)
    }
}
