/*
 * Shows paged saved-article items in a RecyclerView with two teaser layouts, a compact one for
 * partner content and the standard article teaser for everything else. getItemViewType picks the
 * type, onCreateViewHolder inflates the matching holder, and onBindViewHolder links row taps to
 * onItemClick and image taps to onButtonClick before binding.
 */
package app.mynews.teaser

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import bindings.ArticleTeaserBinding
import bindings.CompactTeaserBinding
import diffcallback.ListItemDiffCallback as ArticleTeaserDiffCallback
import items.ArticleTeaserItem as ArticleTeaser
import items.ListItem
import bc.BaseViewHolder

class SavedArticlesAdapter(
    val onItemClick: (ArticleTeaser) -> Unit,
    @JvmField
    val onButtonClick: (ArticleTeaser) -> Unit,
) : PagingDataAdapter<ListItem, RecyclerView.ViewHolder>(
    ArticleTeaserDiffCallback,
) {
    // Partner content teasers get their own layout
    override fun getItemViewType(position: Int): Int = if ((getItem(position) as ArticleTeaser).classificationArticleType == "Partnercontent") 2 else 0

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        with(holder as BaseViewHolder) {
            // getItem returns null for a paged item that has not loaded yet, and such rows are
            // left unbound.
            getItem(position)?.let { item ->
                itemView.setOnClickListener { (onItemClick)(item as ArticleTeaser) }

                // Only these two bindings expose an image, so any other binding gets no button
                // listener.
                when (val binding = binding()) {
                    is CompactTeaserBinding -> binding.image
                    is ArticleTeaserBinding -> binding.image
                    else -> null
                }?.setOnClickListener { (onButtonClick)(item as ArticleTeaser) }

                bind(item)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ) = when (viewType) {
        // Type 2 comes from getItemViewType for partner content, and every other value, including
        // 0, falls back to the article teaser.
        2 -> CompactTeaserViewHolder(CompactTeaserBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        else -> {
            val binding = ArticleTeaserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ArticleTeaserViewHolder(binding)
        }
    }
}
