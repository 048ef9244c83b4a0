/*
 * Emits at most one value: the enableSavedArticles flag from the my-news settings of the locally
 * sourced app configuration.
 */
package article.state

import kotlinx.coroutines.flow.FlowCollector
import nl.selsaren.pubble.article.viewmodels.ArticleViewModel
import usecase.GetAppConfiguration

suspend fun ArticleViewModel.savedArticlesEnabled(collector: FlowCollector<Boolean>) {
    val result = getUserAuthenticationStatus(GetAppConfiguration.SourceCommands.Local)
    // A failed lookup emits nothing.
    result.onSuccess { collector.emit(it.myNewsConfiguration.enableSavedArticles) }
}
