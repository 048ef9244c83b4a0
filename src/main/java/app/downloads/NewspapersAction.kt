/*
 * Marks each preview in a paging stream as selected when its title is in the given set.
 */
package app.downloads

import app.config.NewspaperItem
import androidx.paging.PagingData
import androidx.paging.map

class NewspapersAction(
    private val scope: PagingData<NewspaperItem.Preview>,
    private val selectedIds: Set<String>,
) {

    suspend operator fun invoke(): PagingData<NewspaperItem.Preview> {
        // Matching is by title: with selectedIds {"A"}, a preview titled "A" gets isSelected true
        // and every other preview gets false.
        return scope.map { it.copy(isSelected = it.title in selectedIds) }
    }
}
