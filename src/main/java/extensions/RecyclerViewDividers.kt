package extensions

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a divider line between the rows of this vertical list.
 */
fun RecyclerView.attachDividerDecoration() {
    addItemDecoration(DividerItemDecoration(context, LinearLayoutManager.VERTICAL))
}
