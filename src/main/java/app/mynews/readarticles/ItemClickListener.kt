package app.mynews.readarticles

import android.view.View
import items.ArticleTeaserItem
import items.ListItem

/**
 * Hands the bound item of a row to the adapter's click callback; the item must be an article
 * teaser.
 */
internal class ItemClickListener(
    private val adapter: ArticleTeaserAdapter,
    private val item: ListItem,
) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.onItemClick(item as ArticleTeaserItem)
    }
}
