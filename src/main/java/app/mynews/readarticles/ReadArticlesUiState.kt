package app.mynews.readarticles

import androidx.paging.PagingData
import nl.selsaren.pubble.core_ui.teaser.model.ListItem

/**
 * Starts as empty paging data, so the list shows no items before the first real emission.
 */
data class ReadArticlesUiState(
    val pagingData: PagingData<ListItem> = PagingData.Companion.empty()
)
