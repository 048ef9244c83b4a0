/*
 * Saves an article by passing the command's id and type to addSavedArticle and returning that
 * Result<Boolean> unchanged.
 */
package usecase

import app.actions.SaveArticleCommands
import app.actions.SaveArticleCommands.SaveArticleCommand.SaveArticle
import app.data2.PodcastApi

internal class SaveArticleUseCase(
    private val savedArticlesRepository: PodcastApi
) : SaveArticleCommands {
  override suspend fun saveArticle(params: SaveArticle): Result<Boolean> =
      savedArticlesRepository.addSavedArticle(params.articleId, params.articleType)
}
