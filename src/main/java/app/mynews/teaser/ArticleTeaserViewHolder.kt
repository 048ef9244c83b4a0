/*
 * Fills a full article teaser card from a list item, which must be an ArticleTeaserItem. Its image
 * source and URL, title, labels and premium flag are written into the binding's views.
 */
package app.mynews.teaser

import androidx.core.view.isVisible
import bindings.ArticleTeaserBinding
import analytics.TeaserAnalytics
import app.image.bindTeaserImage
import items.ArticleTeaserItem
import items.ListItem
import bc.BaseViewHolder

class ArticleTeaserViewHolder(override val binding: ArticleTeaserBinding) : BaseViewHolder(binding) {
    override fun getComponentBinding() = binding

    override fun bind(item: ListItem) {
        super.bind(item)
        // Any other ListItem type throws IllegalStateException instead of binding a mismatched
        // layout.
        val articleTeaserItem = item as? ArticleTeaserItem ?: error("ArticleTeaser was expected")
        with(binding) {
            bindRoot(root, item.cardStyle())
            bindTeaserImage(teaserImage, articleTeaserItem.imageSource, articleTeaserItem.imageUrl)
            title.text = articleTeaserItem.title
            TeaserAnalytics.bindLabels(includeLabelsAndSubtitle, articleTeaserItem)
            // isVisible switches between VISIBLE and GONE, so non-premium teasers leave no space
            // for the icon.
            premium.premiumIcon.isVisible = articleTeaserItem.isPremium
        }
    }
}
