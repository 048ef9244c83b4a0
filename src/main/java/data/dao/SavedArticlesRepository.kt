/*
 * Abstract repository whose subclasses supply the storage calls; saveWithDetails is the only
 * concrete method.
 */
package data.dao

import app.entity.SavedArticleEntity
import app.entity.SearchKeywordEntity
import kotlinx.coroutines.flow.Flow

abstract class SavedArticlesRepository {

    abstract fun observeState(): Flow<List<SearchKeywordEntity>>

    abstract suspend fun loadAll()

    abstract suspend fun lookupByKey(key: String): SavedArticleEntity?

    abstract suspend fun insertEntry(entry: SearchKeywordEntity)
    abstract suspend fun finish()

    abstract suspend fun saveArticle(entry: SearchKeywordEntity)

    /**
     * Each call is awaited in turn: lookupByKey on the entry's keyword, then insertEntry, then
     * finish. If insertEntry throws, finish is never reached.
     */
    open suspend fun saveWithDetails(entry: SearchKeywordEntity) {
        lookupByKey(key = entry.keyword)

        insertEntry(entry)

        finish()
    }

}
