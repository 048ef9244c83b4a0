/*
 * Implements NotificationApi by combining the remote search API with a local keyword store. Saved
 * keywords are streamed from the local source, and new keywords are inserted or cleared there. A
 * keyword's result info is fetched with a single search call, and article lists are paged through
 * SearchArticlesPagingSource. Suspend calls return a Result instead of throwing, and remote
 * failures are passed through NetworkUtils.wrapNetworkError.
 */
package app.repository2

import app.util.NetworkUtils
import app.config.Article
import app.config.Keyword
import app.config.SearchRequest
import app.config.SearchResults
import app.config.datasource.SearchKeywordsRepository
import app.data.api.PubbleApi
import app.data2.NotificationApi
import app.entity.SearchKeywordEntity
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import mapper.SearchResultMapper
import nl.selsaren.pubble.data.api.model.SearchRequestDto
import timber.log.Timber

class SearchRepositoryImpl(
    private val searchApi: PubbleApi,
    private val localDataSource: SearchKeywordsRepository
) : NotificationApi {
    /**
     * Each emitted list of stored entities becomes one success result holding Keyword values in
     * the same order.
     */
    override fun searchKeywordsFlow(): Flow<Result<List<Keyword>>> = localDataSource.getKeywords()
        .map { list -> Result.success(list.map { Keyword(it.keyword) }) }
        // The wrapped error is not emitted; collection simply completes
        .catch { NetworkUtils.wrapNetworkError(it) }

    /**
     * The request carries only the keyword, with no classifications and a limit and offset of 0.
     */
    override suspend fun getSearchResultsInfo(searchKeyword: String): Result<SearchResults> = runCatching {
        SearchResultMapper.toDomain(
            searchApi.searchArticles(
                SearchRequestDto(keyword = searchKeyword, classifications = emptyList(), limit = 0, offset = 0)
            )
        )
    }.let { result ->
        if (result.isFailure) {
            // The isFailure check guarantees that exceptionOrNull is non-null here.
            val error = result.exceptionOrNull()!!
            Timber.e(error, "An error occurred when retrieving search results")
            Result.failure<SearchResults>(NetworkUtils.wrapNetworkError(error))
        } else {
            result
        }
    }

    override suspend fun persistSearchKeyword(keyword: Keyword): Result<Unit> = runCatching {
        localDataSource.insertKeyword(SearchKeywordEntity(0, keyword.keyword))
    }.onFailure { Timber.e(it, "An error occurred while persisting a search keyword") }

    /**
     * Each call builds a new Pager, and the factory creates a fresh paging source on each
     * invalidation. The page, prefetch and initial sizes are all 10, so every load has the same
     * size, which the source's offset arithmetic relies on.
     */
    override fun observeList(request: SearchRequest): Flow<PagingData<Article>> = Pager(
        config = PagingConfig(pageSize = 10, prefetchDistance = 10, initialLoadSize = 10),
        pagingSourceFactory = { SearchArticlesPagingSource(searchApi, request) }
    ).flow

    /**
     * A failure is logged, and the caller still receives it as a failed Result.
     */
    override suspend fun deleteSearchKeywords(): Result<Unit> = runCatching { localDataSource.clearKeywords() }
        .onFailure { Timber.e(it, "An error occurred while deleting the search keywords") }
}
