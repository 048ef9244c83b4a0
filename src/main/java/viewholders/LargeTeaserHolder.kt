/*
 * Binds an ArticleTeaserItem into the large article teaser: the card style, an image bound
 * according to the item's imageFormat, the title, and the labels-and-subtitle block filled by
 * TeaserAnalytics.bindLabels. The premium icon follows showPremiumIcon. Factory.inflate builds the
 * binding from the parent's context without attaching it to the parent.
 */
package viewholders

import bc.BaseViewHolder
import analytics.TeaserAnalytics
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.image.bindTeaserImage
import databinding.ArticleLargeTeaserBinding
import items.ArticleTeaserItem
import items.ListItem

class LargeTeaserHolder(
    override val binding: ArticleLargeTeaserBinding
) : BaseViewHolder(binding) {

    override fun bind(listItem: ListItem) {
        super.bind(listItem)

        val item = listItem as? ArticleTeaserItem

        // Any other ListItem type throws IllegalStateException before any view is touched.
        item ?: error("ArticleTeaser was expected")

        binding.run {
            bindRoot(root, listItem.cardStyle())
            bindTeaserImage(teaserImage, item.imageFormat, item.image)
            teaserTitle.text = item.title

            TeaserAnalytics.bindLabels(includeLabelsAndSubtitle, item)

            includePremiumIcon.premiumIcon.isVisible = item.showPremiumIcon
        }
    }

    object Factory {
        fun inflate(parent: ViewGroup): LargeTeaserHolder {
            val inflater: LayoutInflater = LayoutInflater.from(parent.context)
            val root =
                ArticleLargeTeaserBinding.inflate(inflater, parent, false)
            return LargeTeaserHolder(root)
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
