/*
 * Binds an ArticleTeaserItem into the clickable teaser layout, showing its image, title, subtitle,
 * premium label, breaking label and premium icon from the item's flags. The superclass bind runs
 * first, and any item that is not an article then fails with IllegalStateException.
 */
package viewholders

import bc.BaseViewHolder
import app.feed.viewholder.TeaserClickListener
import holder.TeaserHolder
import android.view.View
import androidx.core.view.isVisible
import app.image.loadImage
import databinding.ClickableTeaserBinding
import items.ArticleTeaserItem
import items.ListItem

class ClickableTeaserHolder(
    override val binding: ClickableTeaserBinding,
    onTeaserClick: (ListItem) -> Unit
) : TeaserHolder(binding, onTeaserClick) {

    override fun bind(listItem: ListItem) {
        super.bind(listItem)

        val item = listItem as? ArticleTeaserItem

        item ?: error("ArticleTeaser was expected")

        binding.run {
            bindRoot(root, listItem.cardStyle())

            teaserImage.loadImage(item.image)

            teaserTitle.text = item.title

            teaserSubtitle.text = item.subtitle

            // The label and the icon each follow their own item flag, so either can show without
            // the other.
            includeLabels.includePremiumLabel.premiumLabel.isVisible = item.showPremiumLabel

            includeLabels.breakingLabel.isVisible = item.isBreaking

            includePremiumIcon.premiumIcon.isVisible = item.showPremiumIcon

            // A new TeaserClickListener is built on each bind from this holder, the current item
            // and 1, and it replaces the previous listener.
            val clickListener = TeaserClickListener(this@ClickableTeaserHolder, listItem, 1)

            itemView.setOnClickListener(clickListener)
        }
    }
}
