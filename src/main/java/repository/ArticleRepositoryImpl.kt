package repository

import app.config.Article
import app.data.api.PubbleApi
import app.data2.ArticleApi
import contracts.SegmentStore
import util.ArticleMapper

/**
 * Articles from the API, kept in the store by id once fetched, and their spoken versions' URLs.
 */
class ArticleRepositoryImpl(
    private val api: PubbleApi,
    private val store: SegmentStore,
) : ArticleApi {

    override suspend fun fetchArticle(articleId: Int, accessToken: String): Result<String> =
        runCatching { api.getSpokenArticleUrl(articleId, accessToken).url }

    override suspend fun fetchArticleDetail(articleId: Int, accessToken: String): Result<Article> =
        store.get(articleId)?.let { Result.success(it) }
            ?: runCatching { ArticleMapper.toArticle(api.getArticle(articleId, accessToken)) }
                .onSuccess { store.put(articleId, it) }
}
