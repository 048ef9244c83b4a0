/*
 * Turns a page selection callback into a focusPage call on the fragment, passing the page and the
 * chosen half.
 */
package nl.selsaren.newspaperreader.ui.reader

import app.model2.ArticleTarget2
import app.model2.ReaderPage

class PageSelectionHandler(private val host: ReaderFragment) : (Int, ReaderPage, ArticleTarget2) -> Unit {
    override fun invoke(position: Int, page: ReaderPage, half: ArticleTarget2) =
        host.focusPage(page, half)
}
