package app.feed.viewholder

import android.view.View
import androidx.core.view.updateLayoutParams
import app.R
import items.ListItem

/**
 * Stretches the teaser column of a highlight row once it has been laid out, as the row does at
 * once when the column is laid out already: with one teaser to three times, with two to one and a
 * half times its height (plus spacing). It runs once and then removes itself.
 */
class TeasersLayoutListener(
    private val teasers: List<ListItem>,
    private val holder: TeaserHighlightViewHolder,
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        view.removeOnLayoutChangeListener(this)
        if (teasers.isEmpty()) return
        val spacing = holder.itemView.resources.getDimensionPixelSize(R.dimen.grid_margin)
        val columnHeight = view.height
        val eachHeight = columnHeight / teasers.size + spacing
        view.updateLayoutParams {
            when (teasers.size) {
                1 -> height = (eachHeight * 2) + columnHeight
                2 -> height = columnHeight + eachHeight
            }
        }
    }
}
