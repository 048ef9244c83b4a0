/*
 * Loads the view model's article by articleId with the type string "InternetArticle" through the
 * repository, and emits the loaded article to the given collector.
 */
package article.state

import app.config.Article
import kotlinx.coroutines.flow.FlowCollector
import nl.selsaren.pubble.article.viewmodels.ArticleViewModel
import usecase.GetArticle

suspend fun ArticleViewModel.articleData(collector: FlowCollector<Article>) {
    val result = articleRepository(GetArticle.ArticleCommands.Load(articleId, "InternetArticle"))
    // A failed lookup emits nothing.
    result.onSuccess { collector.emit(it) }
}
