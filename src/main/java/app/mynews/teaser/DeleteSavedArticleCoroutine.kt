package app.mynews.teaser

import items.ArticleTeaserItem as ArticleTeaser
import nl.selsaren.pubble.mynews.ui.savedarticles.SavedArticlesViewModel
import usecase.DeleteSavedArticleUseCase.Params.DeleteSavedArticle

// Removes the given article from the saved articles; the use case result is ignored
suspend fun SavedArticlesViewModel.deleteSavedArticleCoroutine(
    article: ArticleTeaser,
) {
    // Suspends the calling coroutine until the delete use case returns.
    deleteSavedArticleUseCase(DeleteSavedArticle(article.articleId, article.articleType))
}
