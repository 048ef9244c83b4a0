/*
 * Binds an ArticleTeaserItem into the image teaser layout, loading its image and setting its title
 * and subtitle after the base bind and card styling. Factory.inflate creates the binding from the
 * parent's context and does not attach it to the parent.
 */
package viewholders

import bc.BaseViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import app.image.loadImage
import databinding.ImageTeaserBinding
import items.ArticleTeaserItem
import items.ListItem

class ImageTeaserHolder(override val binding: ImageTeaserBinding) : BaseViewHolder(binding) {

    override fun bind(listItem: ListItem) {
        super.bind(listItem)

        val item = listItem as? ArticleTeaserItem

        // Any item that is not an article fails here with IllegalStateException.
        item ?: error("ArticleTeaser was expected")

        binding.run {
            bindRoot(root, listItem.cardStyle())
            teaserImage.loadImage(item.image)

            teaserTitle.text = item.title

            teaserSubtitle.text = item.subtitle
        }
    }

    object Factory {
        fun inflate(parent: ViewGroup): ImageTeaserHolder {
            val inflater: LayoutInflater = LayoutInflater.from(parent.context)
            val root = ImageTeaserBinding.inflate(inflater, parent, false)
            return ImageTeaserHolder(root)
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
