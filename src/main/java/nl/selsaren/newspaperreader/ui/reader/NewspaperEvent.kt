package nl.selsaren.newspaperreader.ui.reader

import app.model2.ArticleTarget2
import app.model2.ReaderPage

/**
 * Requests from the reader's view model to its pages.
 */
sealed class NewspaperEvent {
    /** Shows [page] with [half] in focus. */
    data class FocusPage(val page: ReaderPage, val half: ArticleTarget2) : NewspaperEvent()
}
