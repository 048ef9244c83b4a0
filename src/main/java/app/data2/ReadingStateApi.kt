/*
 * Declares read-article history: a paged flow of read articles, plus clearing them all and storing
 * the retention period, each yielding a Boolean Result.
 */
package app.data2

import androidx.paging.PagingData
import app.config.Article
import app.config.ReadArticlesRetentionPeriod
import kotlinx.coroutines.flow.Flow

interface ReadingStateApi {
    suspend fun deleteAllReadArticles(): Result<Boolean>
    suspend fun putRetentionPeriod(retentionPeriod: ReadArticlesRetentionPeriod): Result<Boolean>
    fun observeReadStatus(): Flow<PagingData<Article>>
}
