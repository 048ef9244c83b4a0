/*
 * Shows a highlight card for the first teaser together with a column listing the rest. The card
 * slot holds two teaser holders that init adds once: an image-style ClickableTeaserHolder and a
 * text-only AnalyticsImpl. bind shows one of them and hides the other according to the teaser's
 * style. The remaining teasers go to a RecyclerView column. On wide layouts with one or two of
 * them, that column is stretched after layout, so bind first restores the column's declared height
 * to keep stretches from piling up when the holder is reused.
 */
package app.feed.viewholder

import android.view.ViewGroup
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.updateLayoutParams
import app.R
import databinding.AnalyticsTeaserBinding
import databinding.ClickableTeaserBinding
import app.databinding.TeaserHighlightBinding
import app.decoration.ListSpacingDecoration
import viewholders.ClickableTeaserHolder
import viewholders.AnalyticsImpl
import app.extensions.submitItems
import app.model.GridComponent
import items.ListItem

/**
 * A ViewHolder that shows a "Highlight" teaser (image or text)
 * and a list of the other teasers.
 */
class TeaserHighlightViewHolder(
    private val binding: TeaserHighlightBinding,
    onTeaserClick: (item: ListItem) -> Unit
) : ComponentViewHolder(binding) {

    /**
     * Both holders inflate with teaserHighlight as parent only for their layout params and are not
     * attached here; init adds them.
     */
    private val firstTeaser = binding.teaserHighlight.let {
        val teaserBinding = ClickableTeaserBinding.inflate(LayoutInflater.from(it.context), it, false)
        ClickableTeaserHolder(teaserBinding, onTeaserClick)
    }

    private val secondTeaser = binding.teaserHighlight.let {
        val teaserBinding =
            AnalyticsTeaserBinding.inflate(
                LayoutInflater.from(it.context),
                it,
                false
            )
        AnalyticsImpl(teaserBinding, onTeaserClick)
    }

    private val teaserAdapter = TeaserAdapter(onTeaserClick)

    // Spacing in px
    private val itemSpacing = itemView.resources.getDimensionPixelSize(R.dimen.grid_margin)

    // Height the column is declared with, before any stretching
    private val columnDefaultHeight = binding.teasersColumn.layoutParams.height

    init {
        with(binding.teaserHighlight) {
            addView(firstTeaser.itemView)
            addView(secondTeaser.itemView)
        }

        // Teaser list
        binding.teasersColumn.apply {
            adapter = teaserAdapter
            setHasFixedSize(false)
            // Spacing between teasers
            addItemDecoration(
                ListSpacingDecoration(itemSpacing)
            )
        }
    }

    override fun bind(component: GridComponent) {
        val teasers = component.teasers

        // First teaser (shown as text-only card or as image card)
        val headerType = teasers[0]
        // Only one of the two holders is bound and visible, and GONE keeps the hidden one from
        // taking space.
        if (headerType.style().isTextOnly()) {
            secondTeaser.itemView.visibility = View.VISIBLE
            secondTeaser.bind(headerType)
            firstTeaser.itemView.visibility = View.GONE
        } else {
            firstTeaser.itemView.visibility = View.VISIBLE
            firstTeaser.bind(headerType)
            secondTeaser.itemView.visibility = View.GONE
        }

        // List of all other teasers
        val teaserColumnItems = teasers.drop(1)
        // A component with a single teaser yields an empty column and skips the stretch below.
        teaserAdapter.submitItems(teaserColumnItems)

        // Restore the column's declared height before deciding whether to stretch it again
        binding.teasersColumn.apply {
            // Without this reset a reused holder would read its stretched height from the last
            // bind and stretch it again.
            if (layoutParams.height != columnDefaultHeight) {
                updateLayoutParams { height = columnDefaultHeight }
            }
        }

        val context = itemView.context
        val isWideLayout = context.resources.getBoolean(R.bool.wide_layout_active)
        if (isWideLayout && teaserColumnItems.isNotEmpty()) {

            // Runs block at once only if the view is laid out with no layout pending; otherwise
            // block is not run here, and a TeasersLayoutListener built from the items and this
            // holder is registered instead.
            fun View.onLayout(block: View.() -> Unit) {
                when {
                    isLaidOut && !isLayoutRequested -> {
                        // Yep, we are ready!
                        block()
                    }
                    else -> {
                        // We must wait for the layout
                        addOnLayoutChangeListener(
                            TeasersLayoutListener(
                                teaserColumnItems,
                                this@TeaserHighlightViewHolder
                            )
                        )
                    }
                }
            }

            binding.teasersColumn.apply {
                onLayout {
                    // Getting needed dimensions of a list
                    val columnHeight = height
                    // This uses integer division. For example, a 600 px column with two items and
                    // 16 px spacing gives 600 / 2 + 16 = 316, so the column becomes 916 px; one
                    // item gives 616, so the column becomes 1232 + 600 = 1832 px.
                    val eachHeight = height / teaserColumnItems.size + itemSpacing

                    // Increasing a height of a list by adding each item's height
                    updateLayoutParams {
                        // Three or more items match no branch and keep the current height.
                        when (teaserColumnItems.size) {
                            1 -> height = (eachHeight * 2) + columnHeight
                            2 -> height = columnHeight + eachHeight
                        }
                    }
                }
            }
        }
    }

    companion object {
        private const val ZERO = 0

        fun create(parent: ViewGroup, onTeaserClick: (ListItem) -> Unit) =
            TeaserHighlightViewHolder(
                TeaserHighlightBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onTeaserClick
            )
    }

}
