package app.content

import model.ItemModelImpl
import source.ContentWithSource
import source.ImageSource

/**
 * Matches items whose content is either a [ContentWithSource] or an [ImageSource].
 */
internal object ContentPredicate : (ItemModelImpl) -> Boolean {
    /**
     * Matches either type on its own; an ImageSource matches here whatever its parent is, unlike
     * ImageContentPredicate.
     */
    override fun invoke(it: ItemModelImpl): Boolean {
        val content = it.data.content
        return content != null && (content is ContentWithSource || content is ImageSource)
    }
}
