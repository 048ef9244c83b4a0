package app.ads.adapter

import androidx.paging.PagingData
import app.config.ArticleData

/**
 * The field order is relied on by destructuring in initObservers.
 */
data class WebAdvertisementsUiState(
    val pagingData: PagingData<ArticleData>,
    val queryData: WebAdvertisementsQueryData,
    val uiData: WebAdvertisementsSearchUiDisplayData

)
