package remote

import app.config.ArticleKey
import app.config.SavedArticle

/**
 * The user's saved articles on the server.
 */
interface SavedArticlesRemoteDataSource {
    /**
     * The keys of all saved articles.
     */
    suspend fun fetchSavedArticles(): Result<List<ArticleKey>>

    suspend fun setSavedArticle(articleId: Int, articleType: String): Result<Boolean>

    suspend fun deleteSavedArticle(articleId: Int, articleType: String): Result<Boolean>

    /**
     * One page of saved articles: at most limit articles, starting after offset.
     */
    suspend fun loadPage(limit: Int, offset: Int): Result<SavedArticlesPage>
}
