package app.reader2

import android.view.View
import android.widget.ImageView
import app.model2.ArticleTarget2
import app.model2.ReaderPage

/**
 * The blank cell before the first page of the overview grid, so the pages after it pair up as
 * spreads.
 */
class EmptyPageViewHolder(
    view: View,
    onPageTapped: (Int, ReaderPage, ArticleTarget2) -> Unit
) : PageViewHolder(view, onPageTapped) {

    override fun bindPage(page: ReaderPage) = Unit

    override fun getImageView(): ImageView? = null
}
