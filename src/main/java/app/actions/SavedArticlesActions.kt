package app.actions

import app.config.SavedArticle
import N1.G0_2

/**
 * Has a single data object, so a when over SavedArticlesAction needs only one branch.
 */
interface SavedArticlesActions : ActionHandler<SavedArticlesActions.SavedArticlesAction, G0_2<SavedArticle>> {
    sealed class SavedArticlesAction {
        data object GetSavedArticles: SavedArticlesAction()
    }
}
