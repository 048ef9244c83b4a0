/*
 * Binds an ArticleTeaserItem into the teaser layout, showing its image, title, subtitle and
 * premium and breaking labels, and forwards row clicks to the onTeaserClick callback given at
 * construction.
 */
package viewholders

import bc.BaseViewHolder
import android.view.View
import androidx.core.view.isVisible
import app.image.loadImage
import databinding.AnalyticsTeaserBinding
import items.ArticleTeaserItem
import items.ListItem

class AnalyticsImpl(
    override val binding: AnalyticsTeaserBinding,
    val onTeaserClick: (ListItem) -> Unit
) : BaseViewHolder(binding) {

    override fun bind(listItem: ListItem) {
        super.bind(listItem)

        val item = listItem as? ArticleTeaserItem

        item ?: error("ArticleTeaser was expected")

        binding.run {
            bindRoot(root, listItem.cardStyle())
            // Visibility is set on every bind, so a recycled view always shows, whatever state it
            // was left in before.
            root.visibility = View.VISIBLE
            teaserImage.loadImage(item.image)

            teaserTitle.text = item.title

            teaserSubtitle.text = item.subtitle

            includeLabels.includePremiumLabel.premiumLabel.isVisible = item.isPremium

            includeLabels.breakingLabel.isVisible = item.isBreaking

            // The listener is replaced on each bind and captures the current listItem, so a click
            // reports the item bound last.
            itemView.setOnClickListener { onTeaserClick(listItem) }
        }
    }
}
