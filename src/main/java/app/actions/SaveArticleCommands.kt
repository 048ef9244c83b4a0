/*
 * Declares saving one article, keyed by id and type string, with a Boolean outcome inside Result.
 */
package app.actions

interface SaveArticleCommands {
    suspend fun saveArticle(params: SaveArticleCommand.SaveArticle): Result<Boolean>

    sealed class SaveArticleCommand {
        data class SaveArticle(val articleId: Int, val articleType: String) : SaveArticleCommand()
    }
}
