package app.reader2

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.model2.ArticleTarget2
import app.model2.ReaderPage

/**
 * A page of the reader's overview grid; a tap on it reports its position, page and the half that
 * was tapped.
 */
abstract class PageViewHolder(
    view: View,
    protected val onPageTapped: (Int, ReaderPage, ArticleTarget2) -> Unit
) : RecyclerView.ViewHolder(view) {

    var page: ReaderPage? = null

    abstract fun bindPage(page: ReaderPage)

    abstract fun getImageView(): ImageView?

    /** A tap on the given half of the bound page, as a click on it reports. */
    fun onTap(target: ArticleTarget2) {
        page?.let { onPageTapped(bindingAdapterPosition, it, target) }
    }

    open fun recycle() {
        page = null
    }
}
