/*
 * Exposes the advertisement archive as a paged flow, building a new Pager on each call with that
 * call's filters fixed for its lifetime.
 */
package app.repository2

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.config.ArticleData
import app.config.WebAdvertisementType
import app.data.api.PubbleApi
import app.data2.ArchiveApi
import java.util.Date
import kotlinx.coroutines.flow.Flow

internal class WebAdvertisementsRepositoryImpl(
    private val api: PubbleApi,
) : ArchiveApi {

    override fun observeArchive(
        type: WebAdvertisementType?,
        region: String?,
        fromDate: Date?,
        toDate: Date?,
    ): Flow<PagingData<ArticleData>> {
        // The factory makes a new paging source on every refresh or invalidation. Pages hold 10
        // items, the first load defaults to 30, and the next page loads once the reader is within
        // 10 items of the end.
        return Pager(
            config = PagingConfig(
                pageSize = 10,
                prefetchDistance = 10,
            ),
            pagingSourceFactory = {
                WebAdvertisementsPagingSource(
                    api = api,
                    region = region,
                    filter = type,
                    fromDate = fromDate,
                    toDate = toDate,
                )
            },
        ).flow
    }
}
