/*
 * Declares the calls for saved episodes. A suspend refresh returns the saved keys, and add and
 * remove take an episode id with its podcast id and yield a Boolean Result. Two flows give one
 * item's favourite state and a paged list of saved articles.
 */
package app.data2

import androidx.paging.PagingData
import app.config.ArticleKey
import app.config.SavedArticle
import kotlinx.coroutines.flow.Flow

interface PodcastApi {
    suspend fun refreshSavedArticles(): Result<List<ArticleKey>>
    suspend fun addSavedArticle(episodeId: Int, podcastId: String): Result<Boolean>
    suspend fun removeSavedArticle(episodeId: Int, podcastId: String): Result<Boolean>
    fun observeFavorite(articleId: Int, articleType: String): Flow<Boolean>

    fun observeCache(): Flow<PagingData<SavedArticle>>
}
