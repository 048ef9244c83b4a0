/*
 * Pads grid teaser cells horizontally according to their column, putting full spacing at the outer
 * edges. It acts only on teaser image items and reads the column from the grid's span lookup. The
 * result is written into the view's own padding, keeping its top and bottom, and no decoration
 * offsets are added.
 */
package solrolio.ui

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {

  val spacing = context.resources.getDimension(R.dimen.teaser_spacing).toInt()

  val spanCount = context.resources.getInteger(R.integer.newspaper_teaser_columns)

  override fun getItemOffsets(
    outRect: Rect,
    view: View,
    parent: RecyclerView,
    state: RecyclerView.State
  ) {
    val adapter = parent.adapter ?: return
    // -1 means the view no longer has an adapter position, so it is left unpadded.
    val position = parent.getChildAdapterPosition(view)
    if (position != -1 && adapter.getItemViewType(position) == R.layout.teaser_image) {
      val top = view.paddingTop
      val bottom = view.paddingBottom
      // This cast throws if the list is not laid out by a GridLayoutManager.
      val lm = parent.layoutManager as GridLayoutManager
      val spanIndex = lm.spanSizeLookup.getSpanIndex(position, spanCount)
      // Outer columns get the full spacing on their outer side, inner columns share it evenly
      val (left, right) = when (spanIndex) {
        0 -> {
          // Example with spacing 16 and two columns: column 0 gets 16 left and 4 right, and column
          // 1 gets 4 left and 16 right. With more columns, edge columns get 0 on their inner side
          // and middle columns get 8 on each side.
          spacing to if (spanCount == 2) spacing / 4 else 0
        }

        spanCount - 1 -> {
          (if (spanCount == 2) spacing / 4 else 0) to spacing
        }

        else -> {
          spacing / 2 to spacing / 2
        }
      }
      view.setPadding(
        left,
        top,
        right,
        bottom
      )
    }
  }
}
