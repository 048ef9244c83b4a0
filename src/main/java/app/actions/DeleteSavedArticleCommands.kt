/*
 * Declares removal of one saved article, identified by both its id and its type string, returning
 * a Boolean inside Result.
 */
package app.actions

interface DeleteSavedArticleCommands {
    suspend operator fun invoke(command: DeleteSavedArticleCommand.DeleteSavedArticle): Result<Boolean>

    sealed class DeleteSavedArticleCommand {
        data class DeleteSavedArticle(val articleId: Int, val articleType: String) : DeleteSavedArticleCommand()
    }
}
