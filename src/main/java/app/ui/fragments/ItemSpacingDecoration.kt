/*
 * Adds bottomSpacing below each visible item except section headers, whose view holders get no
 * offset.
 */
package app.ui.fragments

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.feed.viewholder.SectionHeaderViewHolder

class ItemSpacingDecoration(private val bottomSpacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // RecyclerView clears outRect before each call, so skipped views, including gone or
        // invisible ones, get zero offsets.
        if (view.visibility == View.VISIBLE) {
            val viewHolder = parent.getChildViewHolder(view)
            val isSectionHeader = viewHolder is SectionHeaderViewHolder

            if (!isSectionHeader) {
                outRect.bottom = bottomSpacing
            }
        }
    }
}
