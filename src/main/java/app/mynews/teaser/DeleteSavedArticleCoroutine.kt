package app.mynews.teaser

import items.ArticleTeaserItem as ArticleTeaser
import nl.selsaren.pubble.mynews.ui.savedarticles.SavedArticlesViewModel
import app.actions.DeleteSavedArticleCommands.DeleteSavedArticleCommand.DeleteSavedArticle

// Removes the given article from the saved articles; the use case result is ignored
suspend fun SavedArticlesViewModel.deleteSavedArticleCoroutine(
    article: ArticleTeaser,
) {
    // Suspends the calling coroutine until the delete use case returns.
    preferencesUseCase(DeleteSavedArticle(article.articleId, article.articleType))
}
