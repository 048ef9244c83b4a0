/*
 * Sets out the keyword search calls: save or clear stored search keywords, observe them as a flow
 * of Results, fetch a result summary for one keyword, and page the articles matching a
 * SearchRequest.
 */
package app.data2

import androidx.paging.PagingData
import app.config.Article
import app.config.Keyword
import app.config.SearchRequest
import app.config.SearchResults
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

interface NotificationApi {
    suspend fun deleteSearchKeywords(): Result<Unit>
    suspend fun persistSearchKeyword(keyword: Keyword): Result<Unit>
    suspend fun getSearchResultsInfo(searchKeyword: String): Result<SearchResults>
    fun observeList(request: SearchRequest): Flow<PagingData<Article>>
    fun searchKeywordsFlow(): Flow<Result<List<Keyword>>>
}
