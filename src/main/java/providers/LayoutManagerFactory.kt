package providers

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/**
 * Supplies the layout manager of the e-paper reader's article feed.
 */
interface LayoutManagerFactory {
    fun createLayoutManager(context: Context, recyclerView: RecyclerView): RecyclerView.LayoutManager
}
