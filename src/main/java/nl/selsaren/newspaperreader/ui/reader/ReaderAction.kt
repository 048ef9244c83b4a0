/*
 * Closed set of reader requests: going to a page position, optionally to a given half of a page,
 * or showing section selection, the render-mode tooltip, the render-mode picker or the overview.
 */
package nl.selsaren.newspaperreader.ui.reader

import app.model2.ArticleTarget2
import app.model2.ReaderPage
import app.model2.SelectableItem

sealed class ReaderAction {
    data class ToIssuePagePosition(val position: Int) : ReaderAction()
    data class ToIssuePagePositionHalf(
        val position: Int,
        val page: ReaderPage,
        val half: ArticleTarget2
    ) : ReaderAction()

    data class ShowSectionSelection(val selectableSection: SelectableItem) : ReaderAction()
    data object ShowRenderModeTooltip : ReaderAction()
    data object ShowOverview : ReaderAction()
    data object ShowRenderModePicker : ReaderAction()
}
