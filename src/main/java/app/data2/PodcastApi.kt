package app.data2

import androidx.paging.PagingData
import app.domain.Episode
import app.domain.PodcastCategory
import kotlinx.coroutines.flow.Flow

interface PodcastApi {
    suspend fun fetchPodcasts(): Result<List<PodcastCategory>>
    suspend fun setFavorite(listId: Int, contentId: String): Result<Boolean>
    suspend fun removeFavorite(listId: Int, contentId: String): Result<Boolean>
    /**
     * A continuing Flow for one list and content pair, unlike the one-shot add and remove calls.
     */
    fun observeFavorite(listId: Int, contentId: String): Flow<Boolean>

    fun observeCache(): Flow<PagingData<Episode>>
}
