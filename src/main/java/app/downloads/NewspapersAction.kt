package app.downloads

import app.config.NewspaperItem
import androidx.paging.PagingData as ItemPage
import androidx.paging.map as mapAsync

class NewspapersAction(
    private val scope: ItemPage<NewspaperItem.Preview>,
    private val selectedIds: Set<String>,
) {

    suspend operator fun invoke(): ItemPage<NewspaperItem.Preview> {
        // Items are marked selected when their title appears in selectedIds.
        return scope.mapAsync { it.copy(isSelected = it.title in selectedIds) }
    }
}
