/*
 * Coordinates saved articles between a remote data source and a local RemoteDataService. A refresh
 * pushes the fetched keys into the local service. Add and remove call the remote source first, and
 * only on success do they call the local service and invalidate the last paging source. The paged
 * flow reads from the remote source, and favorite status is observed from the local service.
 */
package app.repository2

import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.Pager
import app.config.ArticleKey
import app.config.SavedArticle
import app.data2.PodcastApi
import contracts.RemoteDataService
import kotlinx.coroutines.flow.Flow
import remote.SavedArticlesRemoteDataSource

/**
 * Implementation of PodcastApi backed by the local and remote saved articles data sources.
 */
class SavedArticlesRepositoryImpl(
    private val savedArticlesLocalDataSource: RemoteDataService,
    @JvmField val savedArticlesRemoteDataSource: SavedArticlesRemoteDataSource,
) : PodcastApi {

    /**
     * Set by the pager factory whenever it builds a new source, so that invalidating it makes the
     * pager rebuild and reload.
     */
    @JvmField var pagingSource: SavedArticlesPagingSource? = null

    override fun observeCache(): Flow<PagingData<SavedArticle>> {
        return Pager(
            pagingSourceFactory = {
                SavedArticlesPagingSource(savedArticlesRemoteDataSource).also { pagingSource = it }
            },
            config = PagingConfig(20, 20)
        ).flow
    }

    override suspend fun refreshSavedArticles(): Result<List<ArticleKey>> {
        val result = savedArticlesRemoteDataSource.fetchSavedArticles()
        if (result.isSuccess) {
            // getOrThrow cannot throw here because isSuccess was checked just above.
            savedArticlesLocalDataSource.submitList(result.getOrThrow())
        }
        return result
    }

    override suspend fun addSavedArticle(episodeId: Int, podcastId: String): Result<Boolean> {
        val result = savedArticlesRemoteDataSource.setSavedArticle(episodeId, podcastId)
        // When the remote call fails, the local service and the paged list are left untouched and
        // the failed Result is returned.
        if (result.isFailure) return result

        savedArticlesLocalDataSource.fetchSegment(episodeId, podcastId)
        pagingSource?.invalidate()
        return result
    }

    override suspend fun removeSavedArticle(episodeId: Int, podcastId: String): Result<Boolean> {
        // Same order as adding: the remote delete must succeed before the local call and the
        // invalidation run.
        val result = savedArticlesRemoteDataSource.deleteSavedArticle(episodeId, podcastId)
        if (result.isFailure) return result

        savedArticlesLocalDataSource.fetchEpisodes(episodeId, podcastId)
        pagingSource?.invalidate()
        return result
    }

    override fun observeFavorite(articleId: Int, articleType: String): Flow<Boolean> {
        return savedArticlesLocalDataSource.findEpisode(articleId, articleType)
    }
}
