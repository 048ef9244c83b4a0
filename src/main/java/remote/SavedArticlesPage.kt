package remote

import app.config.SavedArticle

/**
 * One page of saved articles; a null list means the server sent none.
 */
data class SavedArticlesPage(val articles: List<SavedArticle>?)
