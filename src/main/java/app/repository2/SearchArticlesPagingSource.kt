/*
 * Loads search results one page at a time for the Paging library. Each load turns the stored
 * SearchRequest into a request DTO, with a limit and offset taken from the page key. It then calls
 * the API, maps the response to domain articles and returns them as a page with neighbouring keys.
 * Any exception is logged and returned as an error result rather than thrown.
 */
package app.repository2

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.util.NetworkUtils
import app.config.Article
import app.config.SearchRequest
import app.data.api.PubbleApi
import mapper.SearchResultMapper
import nl.selsaren.pubble.data.api.model.SearchRequestClassificationDto
import nl.selsaren.pubble.data.api.model.SearchRequestDto
import timber.log.Timber

class SearchArticlesPagingSource(
    private val searchApi: PubbleApi,
    private val searchRequest: SearchRequest
) : PagingSource<Int, Article>() {
    /**
     * Returning null means a refresh arrives with no key, which load treats as page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Article>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Article> {
        val page = params.key ?: 1
        val size = params.loadSize
        // The offset assumes every page has the same size: page 3 with loadSize 10 gives offset
        // 20.
        val offset = (page - 1) * size
        return try {
            val requestDto = SearchRequestDto(
                keyword = searchRequest.keyword,
                classifications = searchRequest.classifications.map { classification ->
                    SearchRequestClassificationDto(
                        id = classification.id,
                        name = classification.name,
                        classificationType = classification.classificationType
                    )
                },
                limit = size,
                offset = offset
            )
            val results = SearchResultMapper.toDomain(searchApi.searchArticles(requestDto))
            // Page 1 has no previous key. A page shorter than the requested size ends forward
            // paging; for example, 7 results when 10 were asked for sets nextKey to null.
            LoadResult.Page(
                data = results.articles,
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (results.articles.size >= size) page + 1 else null
            )
        } catch (e: Exception) {
            Timber.e(e, "An error occurred while searching articles")
            LoadResult.Error(NetworkUtils.wrapNetworkError(e))
        }
    }
}
