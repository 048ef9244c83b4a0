/*
 * Attaches download state from a fixed list of downloads to preview and hero newspaper items,
 * leaving headers as they are.
 */
package usecase

import app.config.NewspaperItem
import reader.data.Download

class NewspaperIssuesCombiner(
    private val issues: List<Download>
) {
    operator fun invoke(item: NewspaperItem): NewspaperItem {
        // A download matches when its id equals the item's title; with no match the copy gets
        // null, clearing any earlier state.
        val downloadState = issues.firstOrNull { it.id == item.title }
        return when (item) {
            is NewspaperItem.Header -> item
            is NewspaperItem.Preview -> item.copy(downloadState = downloadState)
            is NewspaperItem.Hero -> item.copy(downloadState = downloadState)
        }
    }
}
