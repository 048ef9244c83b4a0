package app.search2

import androidx.core.view.isVisible
import bc.BaseViewHolder
import dates.DateStyle
import feed.ArticleTeaserBinding2
import app.image.TeaserImages
import items.ArticleTeaserItem
import items.ListItem
import meta.MetaBinder
import java.util.Date

/**
 * A View Holder that contains an article teaser item in a recyclerview.
 * @param binding The binding which contains the article teaser item view.
 * @param formatDateAs The function to format the date of the article teaser.
 */
class ArticleTeaserViewHolder(
    override val binding: ArticleTeaserBinding2,
    val formatDateAs: (DateStyle, Date) -> String
) : BaseViewHolder(binding = binding) {

    companion object {
        val viewType: Int = 0
    }

    /**
     * This method is used to bind the data to the view holder.
     * @param item The teaser item to bind the data to.
     */
    override fun bind(item: ListItem) {
        // super.bind runs before the type check below.
        super.bind(item)

        // Any other ListItem throws IllegalStateException, so only ArticleTeaserItem may be routed
        // to this holder.
        if (item !is ArticleTeaserItem) {
            error("ArticleTeaser was expected")
        }

        item.apply {
            TeaserImages.loadImage(image = binding.teaserImage, imageUrl = imageUrl)
            binding.premium.premiumIcon.isVisible = premium
            binding.meta.let {
                MetaBinder.bind(binder = it, item = item)
                it.title.apply {
                    // Reset on every bind so the title always shows as written.
                    isAllCaps = false
                    text = title
                }
            }
            binding.summary.text = subtitle
            // A null date leaves the date view empty instead of being formatted.
            binding.date.text = date?.let { formatDateAs(DateStyle.Readable, it) }
        }
    }
}
