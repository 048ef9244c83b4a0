package app.actions

import app.config.Article
import N1.G0_2

/**
 * Its single action takes no parameters, so every request is the same object.
 */
interface ReadArticlesActions : ActionHandler<ReadArticlesActions.ReadArticlesAction, G0_2<Article>> {
    sealed class ReadArticlesAction {
        data object GetReadArticles : ReadArticlesAction()
    }
}
