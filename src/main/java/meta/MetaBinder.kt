package meta

import androidx.core.view.isVisible
import feed.ArticleTeaserMetaBinding
import items.ArticleTeaserItem

/**
 * Fills the meta row of a search result: its title and, for breaking news, the breaking label.
 */
object MetaBinder {
    fun bind(binder: ArticleTeaserMetaBinding, item: ArticleTeaserItem) {
        binder.title.text = item.title
        binder.breakingLabel.isVisible = item.isBreaking
    }
}
