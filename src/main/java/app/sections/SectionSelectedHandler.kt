/*
 * Handles a tap on a section. When page data is loaded, it finds the section's row in the section
 * list and its first page in the issue. It then posts a page-navigation event and a scroll event
 * to the shared ReaderViewModel and resets the page side to LEFT. The fragment is dismissed in
 * every case.
 */
package app.sections

import app.model2.ArticleTarget2
import app.model2.SelectableItem
import app.util2.ConsumableValue
import nl.selsaren.newspaperreader.ui.reader.ReaderAction
import nl.selsaren.newspaperreader.ui.reader.ReaderItem

class SectionSelectedHandler(private val fragment: SectionSelectionFragment) :
    (SelectableItem) -> Unit {
    override fun invoke(selectedSection: SelectableItem) {
        val viewModel = fragment.viewModel
        viewModel.newspaperDataView.value?.let { pages ->
            val scrollPosition = (viewModel.sectionItemsLive.value ?: emptyList())
                .indexOfFirst { it.name.equals(selectedSection.name) && it is ReaderItem.Section }
                .let { if (it < 0) 0 else it }

            // The page match ignores case and skips pages with no section or name. If no page
            // matches, -1 is passed on unchanged.
            viewModel.navigationEvents.value =
                ConsumableValue(
                    ReaderAction.ToIssuePagePosition(
                        pages.pages
                            .map { it.section }
                            .indexOfFirst {
                                it != null && it.name != null &&
                                 it.name.equals(selectedSection.name, ignoreCase = true) }
                    )
                )

            viewModel.pageSideLive.value = ArticleTarget2.LEFT
            viewModel.scrollPositionEvents.value = ConsumableValue(scrollPosition)
        }
        // Runs even when no page data is loaded, so a tap always closes the sheet.
        fragment.dismiss()
    }
}
