/*
 * Loads advertisement pages by offset. The key is the number of items to skip, and each load asks
 * the API for the next loadSize items under fixed type, region and date filters. Results are
 * mapped to ArticleData, and any exception becomes an error result instead of escaping.
 */
package app.repository2

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.config.ArticleData
import app.config.WebAdvertisementType
import app.data.api.PubbleApi
import app.extensions.toISO8601String
import app.mapping.toDomainList
import java.util.Date

internal class WebAdvertisementsPagingSource(
    private val api: PubbleApi,
    private val region: String?,
    private val filter: WebAdvertisementType?,
    private val fromDate: Date?,
    private val toDate: Date?,
) : PagingSource<Int, ArticleData>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ArticleData> {
        return try {
            // Default to 0 if the key is null
            val currentKey = params.key ?: 0

            val response = api.getAdvertisements(
                type = filter?.value,
                skip = currentKey,
                take = params.loadSize,
                from = fromDate?.toISO8601String(),
                till = toDate?.toISO8601String(),
                keyword = region,
            )
            // With the Pager's default first load of 30 items, key 0 gives a next key of 30, and a
            // later load of 10 from 30 gives 40.
            val responseOffset = currentKey + params.loadSize

            // Map the API response to the paging response
            val nextKey = if (response.advertisements.isNotEmpty()) responseOffset else null
            val prevKey = if (currentKey == 0) null else responseOffset - params.loadSize

            LoadResult.Page(
                data = response.toDomainList(),
                prevKey = prevKey,
                nextKey = nextKey,
            )
        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, ArticleData>): Int? {
        // No refresh key, so a refresh starts from the first page
        return null
    }
}
