/*
 * Binds an ArticleTeaserItem into the compact teaser: the title, the card style, an image chosen
 * by the item's image format, and the labels-and-subtitle block through
 * TeaserAnalytics.bindLabels.
 */
package viewholders

import bc.BaseViewHolder
import analytics.TeaserAnalytics
import androidx.core.view.isVisible
import app.image.bindTeaserImage
import databinding.CompactTeaserBinding
import items.ArticleTeaserItem
import items.ListItem

class CompactTeaserHolder(override val binding: CompactTeaserBinding) : BaseViewHolder(binding) {
    override fun bind(listItem: ListItem) {
        super.bind(listItem)
        val item = listItem as? ArticleTeaserItem

        // Items that are not articles throw IllegalStateException here, so the cast below always
        // succeeds.
        item ?: error("ArticleTeaser was expected")

        binding.run {
            teaserTitle.text = item.title
            bindRoot(root, listItem.cardStyle())

            bindTeaserImage(teaserImage, (listItem as ArticleTeaserItem).imageFormat, listItem.image)

            TeaserAnalytics.bindLabels(includeLabelsAndSubtitle, item)

            includePremiumIcon.premiumIcon.isVisible = item.showPremiumIcon
        }
    }
}
