/*
 * Delegates each SearchKeywordsRepository operation to a single call on the injected DAO and
 * exposes its observed flow unchanged.
 */
package app.config.datasource

import app.entity.SearchKeywordEntity
import data.dao.SavedArticlesRepository
import kotlinx.coroutines.flow.Flow

class SearchKeywordsRepositoryImpl(
    private val searchKeywordsDao: SavedArticlesRepository
) : SearchKeywordsRepository {
    override fun getKeywords(): Flow<List<SearchKeywordEntity>> = searchKeywordsDao.observeState()

    override suspend fun insertKeyword(keyword: SearchKeywordEntity) {
        searchKeywordsDao.saveArticle(keyword)
    }
    /**
     * Clearing is carried out by the DAO's loadAll call.
     */
    override suspend fun clearKeywords() {
        searchKeywordsDao.loadAll()
    }
}
