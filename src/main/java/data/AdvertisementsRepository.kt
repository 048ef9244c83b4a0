package data

import androidx.paging.PagingData
import app.config.ArticleData
import kotlinx.coroutines.flow.Flow
import webads.QueryState

/**
 * Pages of classified advertisements matching a query.
 */
interface AdvertisementsRepository {
    fun getAdvertisements(query: QueryState): Flow<PagingData<ArticleData>>
}
