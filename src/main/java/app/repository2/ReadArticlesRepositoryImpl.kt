package app.repository2

import N1.E0_2
import N1.G0_2
import N1.g0_2
import app.config.Article
import app.config.ReadArticlesRetentionPeriod
import app.data.api.ApiService
import app.data2.ReadingStateApi
import h9.f_2

/**
 * Implementation of ReadingStateApi that wraps API calls.
 */
class ReadArticlesRepositoryImpl(
    private val api: ApiService
) : ReadingStateApi {

    /**
     * Holds the most recently created paging source, replaced each time the factory runs.
     */
    private var pagingSource: ReadArticlesPagingSource? = null

    override fun observeReadStatus(): f_2<G0_2<Article>> {
        return g0_2(
            pagingSourceFactory = { ReadArticlesPagingSource(api).also { pagingSource = it } },
            config = E0_2(20, 20)
        ).f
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
        // c() runs only after the clear succeeds, and only if a source has been created.
        if (result.isSuccess) {
            pagingSource?.c()
        }
        return result
    }
}
