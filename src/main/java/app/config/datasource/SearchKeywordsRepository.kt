/*
 * Declares keyword storage: an observable keyword list plus suspending insert and clear
 * operations.
 */
package app.config.datasource

import app.entity.SearchKeywordEntity
import kotlinx.coroutines.flow.Flow

interface SearchKeywordsRepository {
    fun getKeywords(): Flow<List<SearchKeywordEntity>>
    suspend fun insertKeyword(keyword: SearchKeywordEntity)
    suspend fun clearKeywords()
}
