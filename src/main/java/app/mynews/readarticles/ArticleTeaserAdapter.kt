/*
 * Shows paged list items as article teasers in a RecyclerView. getItemViewType picks one of two
 * layouts per item, onCreateViewHolder inflates the matching holder, and onBindViewHolder binds
 * the item and forwards its clicks through an ItemClickListener.
 */
package app.mynews.readarticles

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import diffcallback.ListItemDiffCallback
import items.ArticleTeaserItem as ArticleTeaser
import items.ListItem
import bc.BaseViewHolder
import viewholders.ImageTeaserHolder
import viewholders.LargeTeaserHolder

internal class ArticleTeaserAdapter(
        val onItemClick: (ArticleTeaser) -> Unit
) : PagingDataAdapter<ListItem, RecyclerView.ViewHolder>(ListItemDiffCallback) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as BaseViewHolder
        // Paging returns null for placeholder positions that are not loaded yet, so those rows
        // stay unbound and get no click listener.
        getItem(position)?.let { item ->
            val itemClickListener = ItemClickListener(this, item)
            viewHolder.itemView.setOnClickListener(itemClickListener)
            viewHolder.bind(item)
        }
    }

    /**
     * Items whose type equals "Partnercontent" get view type 2, which maps to the image teaser
     * layout; all other items get 0, which maps to the large teaser layout.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position) as ArticleTeaser
        if (item.type == "Partnercontent") {
            return 2
        }
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            2 -> ImageTeaserHolder.Factory.inflate(parent)
            else -> LargeTeaserHolder.Factory.inflate(parent)
        }
    }
}
