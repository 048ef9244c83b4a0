/*
 * Adds topSpacing above each item and sideSpacing on its left and right, and leaves the bottom
 * offset untouched.
 */
package app.reader

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(
    private val topSpacing: Int,
    private val sideSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A view with no adapter position (-1), such as one being removed, keeps its rect
        // unchanged.
        if (parent.getChildAdapterPosition(view) == -1) return

        outRect.top = topSpacing
        outRect.right = sideSpacing
        outRect.left = sideSpacing
    }
}
