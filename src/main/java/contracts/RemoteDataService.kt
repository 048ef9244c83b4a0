package contracts

import app.config.ArticleKey
import kotlinx.coroutines.flow.Flow

/**
 * The saved-article keys stored on the device, so the app knows without a request whether an
 * article is saved.
 */
interface RemoteDataService {
    /**
     * Emits whether the article is saved, again on every change to the stored keys.
     */
    fun findEpisode(articleId: Int, articleType: String): Flow<Boolean>

    /**
     * Stores one saved article.
     */
    suspend fun fetchSegment(articleId: Int, articleType: String)

    /**
     * Replaces all stored keys with the given ones.
     */
    suspend fun submitList(list: List<ArticleKey>)

    /**
     * Removes all stored keys.
     */
    suspend fun refresh()

    suspend fun fetchEpisodes(articleId: Int, articleType: String)
}
