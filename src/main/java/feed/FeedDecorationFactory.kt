package feed

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

/**
 * Makes the divider drawn between the rows of the reader's teaser feed.
 */
class FeedDecorationFactory {
    fun create(context: Context): RecyclerView.ItemDecoration =
        DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
}
