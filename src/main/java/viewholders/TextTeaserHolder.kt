/*
 * Binds an ArticleTeaserItem into the text teaser layout, applying the card style, loading its
 * image and setting its title and subtitle. Any other item type throws IllegalStateException after
 * the base bind.
 */
package viewholders

import bc.BaseViewHolder
import app.image.loadImage
import databinding.TextTeaserBinding
import items.ArticleTeaserItem
import items.ListItem

class TextTeaserHolder(override val binding: TextTeaserBinding) : BaseViewHolder(binding) {

    override fun bind(listItem: ListItem) {
        super.bind(listItem)

        val item = listItem as? ArticleTeaserItem

        item ?: error("ArticleTeaser was expected")

        binding.run {
            bindRoot(root, listItem.cardStyle())
            teaserImage.loadImage(item.image)

            teaserTitle.text = item.title

            teaserSubtitle.text = item.subtitle
        }
    }
}
