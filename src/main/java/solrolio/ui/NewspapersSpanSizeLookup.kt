/*
 * Span sizing for the newspapers grid. Positions whose view type in the concatenated adapter
 * equals the item_last_in_row_grid layout id take the wide span count from resources; every other
 * position takes the narrow one.
 */
package solrolio.ui

import android.content.Context
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class NewspapersSpanSizeLookup(
    context: Context,
    adapter: ConcatAdapter,
) : GridLayoutManager.SpanSizeLookup() {

    private val adapter: RecyclerView.Adapter<RecyclerView.ViewHolder> = adapter

    private val spanCountWide = context.resources.getInteger(R.integer.spanCountWide)
    private val spanCountNarrow = context.resources.getInteger(R.integer.spanCountNarrow)

    init {
        // Caching span indices fits here because getSpanSize depends only on the view type at each
        // position.
        isSpanIndexCacheEnabled = true
    }

    override fun getSpanSize(position: Int): Int {
        return if (adapter.getItemViewType(position) == R.layout.item_last_in_row_grid) {
            spanCountWide
        } else {
            spanCountNarrow
        }
    }
}
