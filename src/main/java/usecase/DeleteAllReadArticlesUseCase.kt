/*
 * Clears all read-article records through the repository and returns the repository's Boolean
 * Result unchanged.
 */
package usecase

import app.actions.DeleteAllCommands
import app.data2.ReadingStateApi

class DeleteAllReadArticlesUseCase(
    private val readArticlesRepository: ReadingStateApi
) : DeleteAllCommands {
    override suspend fun invoke(): Result<Boolean> {
        return readArticlesRepository.deleteAllReadArticles()
    }
}
