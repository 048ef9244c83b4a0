/*
 * Fetches an article's detail by passing the command's article id and type to the article API, and
 * returns that Result unchanged.
 */
package usecase

import app.actions.ArticleCommands
import app.actions.ArticleCommands.ArticleCommand
import app.config.Article
import app.data2.ArticleApi

class GetArticle(private val articleRepository: ArticleApi) : ArticleCommands {

    override suspend operator fun invoke(params: ArticleCommand.GetArticle): Result<Article> {
        return articleRepository.fetchArticleDetail(params.articleId, params.articleType)
    }
}
