/*
 * Pages through saved articles, which are emitted as PagingData of SavedArticle through one action
 * case.
 */
package app.actions

import app.config.SavedArticle
import androidx.paging.PagingData

interface SavedArticlesActions : ActionHandler<SavedArticlesActions.SavedArticlesAction, PagingData<SavedArticle>> {
    sealed class SavedArticlesAction {
        data object GetSavedArticles: SavedArticlesAction()
    }
}
