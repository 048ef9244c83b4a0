/*
 * Reports whether an article is saved by returning the repository's favourite flow for the
 * action's article id and type.
 */
package usecase

import app.actions.ArticleSavedActions
import app.actions.ArticleSavedActions.ArticleSavedAction
import app.data2.PodcastApi
import kotlinx.coroutines.flow.Flow

class SavedArticlesUseCase(
    private val savedArticlesRepository: PodcastApi
) : ArticleSavedActions {
    /**
     * The flow is only returned here, so nothing runs until a caller collects it.
     */
    override fun handle(params: ArticleSavedAction): Flow<Boolean> =
        savedArticlesRepository.observeFavorite(params.articleId, params.articleType)
}
