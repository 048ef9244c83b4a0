/*
 * Unpacks a page and frame pair and hands both to the fragment's pageFrameListener as an article
 * click.
 */
package nl.selsaren.newspaperreader.ui.reader

import app.model2.ReaderPage
import nl.selsaren.newspaperreader.data.dto.PageFrame

class PageFrameClickHandler(private val host: ReaderFragment) : (Pair<ReaderPage, PageFrame>) -> Unit {
    override fun invoke(columnContext: Pair<ReaderPage, PageFrame>) {
        val (page, column) = columnContext

        host.pageFrameListener.onArticleClick(page, column)
    }
}
