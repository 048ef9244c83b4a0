/*
 * Asks whether one article is saved, identified by a numeric id plus a type string. The handler
 * answers with a Boolean.
 */
package app.actions

interface ArticleSavedActions : ActionHandler<ArticleSavedActions.ArticleSavedAction, Boolean> {
    sealed class ArticleSavedAction {
        abstract val articleId: Int
        abstract val articleType: String

        data class IsArticleSaved(override val articleId: Int, override val articleType: String): ArticleSavedAction()
    }
}
