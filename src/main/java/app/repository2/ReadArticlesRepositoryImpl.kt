/*
 * Serves read articles as a paged flow and forwards the retention and clearing calls to the API,
 * each wrapped in a Result. The paging source created last is kept, so that a successful clear can
 * invalidate it and the pager reloads.
 */
package app.repository2

import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.Pager
import app.config.Article
import app.config.ReadArticlesRetentionPeriod
import app.data.api.PubbleApi
import app.data2.ReadingStateApi
import kotlinx.coroutines.flow.Flow

/**
 * Implementation of ReadingStateApi that wraps API calls.
 */
class ReadArticlesRepositoryImpl(
    private val api: PubbleApi
) : ReadingStateApi {

    /**
     * Replaced each time the pager's factory builds a source, and null until the flow is first
     * collected.
     */
    private var pagingSource: ReadArticlesPagingSource? = null

    override fun observeReadStatus(): Flow<PagingData<Article>> {
        return Pager(
            pagingSourceFactory = { ReadArticlesPagingSource(api).also { pagingSource = it } },
            config = PagingConfig(20, 20)
        ).flow
    }

    override suspend fun putRetentionPeriod(retentionPeriod: ReadArticlesRetentionPeriod): Result<Boolean> {
        return runCatching {
            api.setReadArticlesRetentionPeriod(retentionPeriod.value)
        }
    }

    override suspend fun deleteAllReadArticles(): Result<Boolean> {
        val result = runCatching {
            api.clearReadArticles()
        }
        // A failed clear leaves the current list loaded.
        if (result.isSuccess) {
            pagingSource?.invalidate()
        }
        return result
    }
}
