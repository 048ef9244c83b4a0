/*
 * Holds the screen's paged items and defaults to empty paging data.
 */
package app.mynews.readarticles

import androidx.paging.PagingData
import items.ListItem

data class ReadArticlesUiState(
    val pagingData: PagingData<ListItem> = PagingData.Companion.empty()
)
