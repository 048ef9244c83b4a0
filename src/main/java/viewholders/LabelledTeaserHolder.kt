/*
 * Binds an ArticleTeaserItem into an image teaser with a meta row under the title. bind sets the
 * card style, image and title. bindMediumLabels then decides whether the meta row shows at all,
 * and which of the subtitle, premium label and breaking label appear in it.
 */
package viewholders

import bc.BaseViewHolder
import androidx.core.view.isVisible
import app.image.loadImage
import databinding.ArticleTeaserMetaBinding
import databinding.TeaserImageBinding
import items.ArticleTeaserItem
import items.ListItem

class LabelledTeaserHolder(override val binding: TeaserImageBinding) :
    BaseViewHolder(binding) {

    override fun bind(listItem: ListItem) {
        super.bind(listItem)

        val item = listItem as? ArticleTeaserItem

        item ?: error("ArticleTeaser was expected")

        binding.run {
            bindRoot(root, listItem.cardStyle())

            teaserImage.loadImage(item.image)

            teaserTitle.text = item.title

            bindMediumLabels(teaser = item, meta = includeLabelsAndSubtitle)
        }
    }

    private fun bindMediumLabels(
        teaser: ArticleTeaserItem,
        meta: ArticleTeaserMetaBinding
    ) {
        val subtitle = teaser.subtitle

        // The meta row is shown when there is a subtitle or any label to show
        val isLabelVisible =
            subtitle?.isNotEmpty() == true || teaser.isPremium || teaser.isBreaking
        // For example, a null subtitle with isPremium false and isBreaking true still shows the
        // row, with only the breaking label visible.
        meta.root.isVisible = isLabelVisible
        meta.teaserSubtitle.text = subtitle

        meta.includePremiumLabel.root.isVisible = teaser.isPremium

        meta.breakingLabel.isVisible = teaser.isBreaking
    }
}
