/*
 * Calls the saved-articles endpoints of PubbleApi and maps the responses to app models. Each call
 * goes through request, so a thrown error comes back as a failed Result holding the wrapped
 * network error.
 */
package datasource

import app.config.ArticleKey
import app.config.SavedArticle
import app.data.api.PubbleApi
import app.util.NetworkUtils
import remote.SavedArticlesPage
import remote.SavedArticlesRemoteDataSource
import util.ArticleMapper

/**
 * The user's saved articles on the server (v2/articles-saved).
 */
class FeedRemoteDataSourceImpl(
    private val api: PubbleApi,
) : SavedArticlesRemoteDataSource {

    override suspend fun fetchSavedArticles(): Result<List<ArticleKey>> = request {
        // Asks for everything from offset 0 with Int.MAX_VALUE as the limit; a null articles list
        // gives an empty result.
        api.getSavedArticles(0, Int.MAX_VALUE, false).articles.orEmpty()
            .map { ArticleKey(it.articleId, it.articleType) }
    }

    override suspend fun setSavedArticle(articleId: Int, articleType: String): Result<Boolean> = request {
        api.setSavedArticle(articleId, articleType)
    }

    override suspend fun deleteSavedArticle(articleId: Int, articleType: String): Result<Boolean> = request {
        api.deleteSavedArticle(articleId, articleType)
    }

    override suspend fun loadPage(limit: Int, offset: Int): Result<SavedArticlesPage> = request {
        val articles = api.getSavedArticles(offset, limit, true).articles
        SavedArticlesPage(
            articles?.mapNotNull { dto ->
                dto.article?.let { SavedArticle(dto.articleId, dto.articleType, dto.savedDateTime, ArticleMapper.toArticle(it)) }
            }
        )
    }

    /**
     * Being inline lets the block call the api's suspend functions; if wrapNetworkError itself
     * throws, that exception becomes the failure.
     */
    private inline fun <T> request(block: () -> T): Result<T> =
        runCatching(block).recoverCatching { throw NetworkUtils.wrapNetworkError(it) }
}
