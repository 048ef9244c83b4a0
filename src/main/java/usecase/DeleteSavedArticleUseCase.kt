/*
 * Removes one saved article, picked by its id and type, through the repository and returns the
 * repository's Boolean Result unchanged.
 */
package usecase

import app.actions.DeleteSavedArticleCommands
import app.data2.PodcastApi

class DeleteSavedArticleUseCase(
    private val savedArticlesRepository: PodcastApi
) : DeleteSavedArticleCommands {

  override suspend fun invoke(command: DeleteSavedArticleCommands.DeleteSavedArticleCommand.DeleteSavedArticle): Result<Boolean> {
    return savedArticlesRepository.removeSavedArticle(command.articleId, command.articleType)
  }
}
