/*
 * A grid cell for a single page: it loads the page file into its image with Coil and reports every
 * tap as a CENTER target.
 */
package app.reader2

import android.view.View
import android.widget.ImageView
import app.model2.ArticleTarget2
import app.model2.ReaderPage
import coil.dispose
import coil.load
import nl.selsaren.newspaperreader.R

/**
 * A single page of the overview grid, shown as its image.
 */
class ImagePageViewHolder(
    view: View,
    onPageTapped: (Int, ReaderPage, ArticleTarget2) -> Unit
) : PageViewHolder(view, onPageTapped) {

    private val image: ImageView = view.requireViewById(R.id.page_image)

    init {
        view.setOnClickListener {
            // Taps are ignored before a page is bound and after recycle clears it.
            val page = page ?: return@setOnClickListener
            onPageTapped(bindingAdapterPosition, page, ArticleTarget2.CENTER)
        }
    }

    override fun bindPage(page: ReaderPage) {
        image.load(page.file)
    }

    override fun getImageView(): ImageView = image

    override fun recycle() {
        // Cancels any pending image load before the base class clears the page.
        image.dispose()
        super.recycle()
    }
}
