/*
 * Returns the paged saved-article flow from the repository's observeCache, whatever action is
 * passed; nothing is filtered or mapped here.
 */
package usecase

import app.actions.SavedArticlesActions
import app.data2.PodcastApi
import kotlinx.coroutines.flow.Flow
import androidx.paging.PagingData
import app.config.SavedArticle

class GetSavedArticlesFlowUseCase(private val savedArticlesRepository: PodcastApi) : SavedArticlesActions {
    override operator fun invoke(params: SavedArticlesActions.SavedArticlesAction): Flow<PagingData<SavedArticle>> {
        return savedArticlesRepository.observeCache()
    }
}
