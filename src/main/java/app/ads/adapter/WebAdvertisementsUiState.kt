/*
 * Immutable screen state that bundles paged article data with the current query and filter state.
 */
package app.ads.adapter

import androidx.paging.PagingData
import app.config.ArticleData
import webads.FilterState
import webads.QueryState

data class WebAdvertisementsUiState(
    val pagingData: PagingData<ArticleData>,
    val query: QueryState,
    val filter: FilterState

)
