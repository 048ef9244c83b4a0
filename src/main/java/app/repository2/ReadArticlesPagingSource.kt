/*
 * Loads read articles from the API as offset-paged pages for the Paging library, asking for
 * loadSize items after skipping the key's offset, with metadata included. Keys come from the
 * offset and limit, and failures are returned as Error results instead of being thrown.
 */
package app.repository2

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.config.Article
import app.data.api.PubbleApi
import n4.NavControllerHelper

/**
 * PagingSource for read articles with offset-based pagination.
 */
class ReadArticlesPagingSource(
    private val api: PubbleApi
) : PagingSource<Int, Article>() {

    override fun getRefreshKey(state: PagingState<Int, Article>): Int? {
        return null // Refreshing always restarts from the first page
    }

    /**
     * With limit 20 and offset 40, a full page of 20 gives nextKey 60 and prevKey 20, while a
     * short page gives a null nextKey, which ends paging.
     */
    override suspend fun load(params: PagingSource.LoadParams<Int>): PagingSource.LoadResult<Int, Article> {
        return try {
            val limit = params.loadSize
            val offset = params.key ?: 0
            runCatching {
                api.getReadArticles(
                    take = limit,
                    skip = offset,
                    includeMetadata = true
                )
            }.fold(
                onSuccess = { response ->
                    val articles = NavControllerHelper.toPage(response).readArticles

                    val nextKey = if (articles.size >= limit) offset + limit else null
                    val prevKey = if (offset == 0) null else maxOf(0, offset - limit)

                    PagingSource.LoadResult.Page(
                        data = articles,
                        prevKey = prevKey,
                        nextKey = nextKey
                    )
                },
                onFailure = { PagingSource.LoadResult.Error(it) }
            )
        } catch (e: Exception) {
            // Catches exceptions from the success branch, such as toPage, which runs outside
            // runCatching.
            PagingSource.LoadResult.Error(e)
        }
    }
}
