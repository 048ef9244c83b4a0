/*
 * Pages through the articles already read, emitted as a PagingData stream of Article.
 */
package app.actions

import app.config.Article
import androidx.paging.PagingData

interface ReadArticlesActions : ActionHandler<ReadArticlesActions.ReadArticlesAction, PagingData<Article>> {
    sealed class ReadArticlesAction {
        data object GetReadArticles : ReadArticlesAction()
    }
}
