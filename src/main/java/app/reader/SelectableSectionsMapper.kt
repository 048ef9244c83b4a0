package app.reader

import app.model2.PageSequence
import app.model2.SelectableItem

/**
 * The sections the section picker lists: the section of each page that opens a section, in page
 * order.
 */
object SelectableSectionsMapper : (PageSequence) -> List<SelectableItem> {
    override fun invoke(sequence: PageSequence): List<SelectableItem> =
        sequence.sectionPages.mapNotNull { it.section }.map { SelectableItem(it.id, it.name) }
}
