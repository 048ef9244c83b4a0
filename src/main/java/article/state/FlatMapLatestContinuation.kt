/*
 * For each upstream article, asks the use case whether that article is saved, using the article's
 * id and type. It then re-emits every value of the returned flow to the collector.
 */
package article.state

import app.config.Article
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import nl.selsaren.pubble.article.viewmodels.ArticleViewModel
import usecase.SavedArticlesUseCase

suspend fun ArticleViewModel.flatMapLatestArticle(
    collector: FlowCollector<Any?>,
    upstreamValue: Article,
) {
    val article = upstreamValue
    val flow = userAuthenticationUseCase(
        SavedArticlesUseCase.ArticleSavedActions.IsArticleSaved(article.articleId, article.articleType),
    )
    collector.emitAll(flow)
}
