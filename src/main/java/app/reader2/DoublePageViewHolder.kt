package app.reader2

import android.view.View
import android.widget.ImageView
import app.model2.ArticleTarget2
import app.model2.ReaderPage
import coil.dispose
import coil.load
import nl.selsaren.newspaperreader.R

/**
 * A spread of the overview grid: one image over two columns, a tap on its left or right half
 * focuses that half.
 */
class DoublePageViewHolder(
    view: View,
    onPageTapped: (Int, ReaderPage, ArticleTarget2) -> Unit
) : PageViewHolder(view, onPageTapped) {

    private val image: ImageView = view.requireViewById(R.id.page_image)
    private var touchX = 0f

    init {
        view.setOnTouchListener { _, event ->
            touchX = event.x
            false
        }
        view.setOnClickListener {
            val page = page ?: return@setOnClickListener
            val half = if (touchX < view.width / 2f) ArticleTarget2.LEFT else ArticleTarget2.RIGHT
            onPageTapped(bindingAdapterPosition, page, half)
        }
    }

    override fun bindPage(page: ReaderPage) {
        image.load(page.file)
    }

    override fun getImageView(): ImageView = image

    override fun recycle() {
        image.dispose()
        super.recycle()
    }
}
