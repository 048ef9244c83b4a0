package app.content

import model.ItemModelImpl
import source.ContentWithSource
import source.ImageSource

/**
 * Matches items whose content is an [ImageSource] nested inside a [ContentWithSource].
 */
object ImageContentPredicate : (ItemModelImpl) -> Boolean {
    /**
     * The content is cast to ImageSource first, so its parent can be checked; an image with any
     * other parent does not match.
     */
    override fun invoke(it: ItemModelImpl): Boolean {
        val content = it.data.content
        return content != null && content is ImageSource && content.parent is ContentWithSource
    }
}
