/*
 * Pages saved articles from the remote data source by limit and offset and turns its Result into a
 * Paging LoadResult. A null article list counts as empty, and because its size is below any
 * positive limit, nextKey becomes null and paging stops.
 */
package app.repository2

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.config.SavedArticle
import remote.SavedArticlesRemoteDataSource

/**
 * PagingSource for saved articles, paged by limit and offset through the remote data source.
 */
class SavedArticlesPagingSource(
    private val savedArticlesRemoteDataSource: SavedArticlesRemoteDataSource
) : PagingSource<Int, SavedArticle>() {

    /**
     * Null means every refresh starts again at offset 0.
     */
    override fun getRefreshKey(state: PagingState<Int, SavedArticle>): Int? = null

    override suspend fun load(params: PagingSource.LoadParams<Int>): PagingSource.LoadResult<Int, SavedArticle> {
        return try {
            val limit = params.loadSize
            val offset = params.key ?: 0
            // prevKey is clamped at 0, so offset 10 with limit 20 gives prevKey 0 instead of -10.
            savedArticlesRemoteDataSource.loadPage(limit, offset).fold(
                onSuccess = { page ->
                    val articles = page.articles ?: emptyList()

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
            // Catches exceptions thrown by loadPage or inside the fold branches.
            PagingSource.LoadResult.Error(e)
        }
    }
}
