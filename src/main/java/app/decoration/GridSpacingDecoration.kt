package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the cells of a grid of [numColumns] columns: [spacing] pixels between neighbouring
 * columns, shared so that every column keeps the same width, and [groupSpacing] pixels between
 * rows.
 */
class GridSpacingDecoration(
    private val spacing: Int,
    private val groupSpacing: Int,
    private val numColumns: Int,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = position % numColumns
        // For example 2 columns and 16 px: the left column gets 0 left and 8 right, the right
        // column 8 left and 0 right.
        outRect.left = column * spacing / numColumns
        outRect.right = spacing - (column + 1) * spacing / numColumns
        if (position >= numColumns) outRect.top = groupSpacing
    }
}
