/*
 * Adapts a list of Feed items to three row kinds for a RecyclerView: section headings, teasers,
 * and a link row shown for Feed.Empty. getItemViewType maps each item class to its holder's
 * VIEW_TYPE, onCreateViewHolder inflates the matching binding, and onBindViewHolder hands the item
 * and callbacks to that holder. Teaser clicks pass the article id to articleIdHandler, and the
 * link row calls readerStartFunction. Diffing uses the item id for identity and equality for
 * content.
 */
package app.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import bindings.FeedLinkBinding
import bindings.FeedSectionBinding
import coil.ImageLoader
import databinding.TeaserBinding
import nl.selsaren.newspaperreader.ui.reader.ArticleIdHandler
import nl.selsaren.newspaperreader.ui.reader.Feed
import nl.selsaren.newspaperreader.ui.reader.ReaderStartFunction
import web2.LifecycleViewHolder
import web2.WebListAdapter

class FeedAdapter(
    private val imageLoader: ImageLoader,
    articleIdHandler: ArticleIdHandler,
    readerStartFunction: () -> Unit
) : WebListAdapter<Feed, LifecycleViewHolder>(DIFF_CALLBACK) {

    /**
     * The handler is stored as a (String) -> Unit, so a teaser click passes it the teaser id.
     */
    private val onTeaserClick: (String) -> Unit = articleIdHandler

    private val onRenderModeRequest: () -> Unit = readerStartFunction

// ---------------------------------------------------

    override fun getItemViewType(position: Int) = when(getItem(position)) {

        is Feed.Section -> SectionViewHolder.VIEW_TYPE
        is Feed.Teaser -> TeaserViewHolder.VIEW_TYPE
        is Feed.Empty -> LinkViewHolder.VIEW_TYPE
        else -> error("Unknown feed item type")
    }

    /**
     * The cases match the values returned by getItemViewType, and any other view type throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when(viewType) {

        SectionViewHolder.VIEW_TYPE -> SectionViewHolder(
            FeedSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

        TeaserViewHolder.VIEW_TYPE -> TeaserViewHolder(
            TeaserBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            imageLoader
        )

        LinkViewHolder.VIEW_TYPE -> LinkViewHolder(
            FeedLinkBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

        else -> error("Unknown view type")
    }

    override fun onBindViewHolder(holder: LifecycleViewHolder, position: Int) {

        val viewHolder = holder as LifecycleViewHolder
        val item = getItem(position)

        // The holder's type decides the cast, so the item at a position must be the Feed class
        // matching that holder's view type; otherwise a ClassCastException is thrown.
        when (viewHolder) {

            is TeaserViewHolder -> {

                val teaser = item as Feed.Teaser
                viewHolder.bindTo(teaser, onTeaserClick)
            }
            is SectionViewHolder -> {

                viewHolder.bindTo(item as Feed.Section)
            }
            is LinkViewHolder ->
                viewHolder.bindTo(onRenderModeRequest)
        }
    }

// ---------------------------------------------------

    companion object {

        /**
         * Rows with the same id count as the same item and are rebound only when equality reports
         * a change. For example, a teaser with an unchanged id and a new title is updated in place
         * rather than removed and reinserted.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Feed>() {

            override fun areItemsTheSame(
                oldItem: Feed,
                newItem: Feed
            ): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: Feed,
                newItem: Feed
            ): Boolean =
                oldItem == newItem
        }
    }
}
