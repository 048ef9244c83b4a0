package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [spacing] pixels around the cards of a horizontal row: half between two cards, a whole
 * spacing before the first and after the last.
 */
class CardSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        outRect.left = if (position == 0) spacing else spacing / 2
        outRect.right = if (position == state.itemCount - 1) spacing else spacing / 2
    }
}
