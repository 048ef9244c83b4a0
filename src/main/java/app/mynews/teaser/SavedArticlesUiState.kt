/*
 * Paged list items for the saved-articles screen, empty until data arrives.
 */
package app.mynews.teaser

import androidx.paging.PagingData
import items.ListItem

data class SavedArticlesUiState(
    val pagingData: PagingData<ListItem> = PagingData.empty(),
)
