/*
 * Declares a suspending call that loads one article by id and type string, returning it inside
 * Result.
 */
package app.actions

import app.config.Article

interface ArticleCommands {
    suspend operator fun invoke(params: ArticleCommand.GetArticle): Result<Article>

    sealed class ArticleCommand {
        data class GetArticle(val articleId: Int, val articleType: String) : ArticleCommand()
    }
}
