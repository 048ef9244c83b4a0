/*
 * Binds a compact teaser card from an ArticleTeaserItem, showing an image loaded from its URL, the
 * title and the subtitle, with no labels or premium marker.
 */
package app.mynews.teaser

import bindings.CompactTeaserBinding
import app.image.loadImage
import items.ArticleTeaserItem
import items.ListItem
import bc.BaseViewHolder

class CompactTeaserViewHolder(override val binding: CompactTeaserBinding) : BaseViewHolder(binding) {
    override fun getComponentBinding() = binding
    override fun bind(item: ListItem) {
        super.bind(item)
        // Throws IllegalStateException for any item that is not an article.
        val articleTeaserItem = item as? ArticleTeaserItem ?: error("ArticleTeaser was expected")
        with(binding) {
            bindRoot(root, item.cardStyle())
            teaserImage.loadImage(articleTeaserItem.imageUrl)
            title.text = articleTeaserItem.title
            subtitle.text = articleTeaserItem.subtitle
        }
    }
}
