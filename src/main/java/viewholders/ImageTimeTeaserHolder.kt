/*
 * Binds an ArticleTeaserItem into the large teaser layout, showing its image, title, subtitle and
 * a time string formatted with DateStyle.Time by the injected formatDateAs function. The
 * companion's inflate creates the binding against the parent without attaching it and passes the
 * same formatter on.
 */
package viewholders

import bc.BaseViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import app.image.loadImage
import databinding.TeaserLargeBinding
import dates.DateStyle
import items.ArticleTeaserItem
import items.ListItem
import java.util.Date

class ImageTimeTeaserHolder(
    override val binding: TeaserLargeBinding,
    val formatDateAs: (DateStyle, Date) -> String
) : BaseViewHolder(binding) {

    override fun bind(listItem: ListItem) {
        super.bind(listItem)

        val item = listItem as? ArticleTeaserItem

        item ?: error("ArticleTeaser was expected")

        binding.run {
            bindRoot(root, listItem.cardStyle())
            teaserImage.loadImage(item.image)

            // The cast repeats the check above and cannot fail here. A null date sets the time
            // text to null rather than keeping an old value.
            teaserTime.text = (listItem as ArticleTeaserItem)
                .date
                ?.let { formatDateAs(DateStyle.Time, it) }

            teaserSubtitle.text = item.subtitle
            teaserTitle.text = item.title
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0

        /** Inflates the holder's layout into parent; RecyclerView attaches the view itself. */
        fun inflate(parent: ViewGroup, formatDateAs: (DateStyle, Date) -> String) =
            ImageTimeTeaserHolder(TeaserLargeBinding.inflate(LayoutInflater.from(parent.context), parent, false), formatDateAs)
    }
}
