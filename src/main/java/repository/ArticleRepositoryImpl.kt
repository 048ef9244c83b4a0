/*
 * Every failure thrown by the API call or by a mapper comes back as a failed Result instead of
 * being thrown. Only fetchArticleDetail reads the SegmentStore: it checks it by id first and calls
 * the API only on a miss, while the other two calls go to the API every time.
 */
package repository

import app.config.Article
import app.data.api.PubbleApi
import app.data2.ArticleApi
import contracts.SegmentStore
import mapper.SearchResultMapper
import nl.selsaren.pubble.data.api.model.SearchRequestDto
import util.ArticleMapper

/**
 * Articles from the API, kept in the store by id once fetched, their spoken versions' URLs, and
 * the article search's results.
 */
class ArticleRepositoryImpl(
    private val api: PubbleApi,
    private val store: SegmentStore,
) : ArticleApi {

    override suspend fun fetchArticle(articleId: Int, accessToken: String): Result<String> =
        runCatching { api.getSpokenArticleUrl(articleId, accessToken).url }

    /**
     * A failed fetch or mapping stores nothing, so the next call for that id tries the API again.
     */
    override suspend fun fetchArticleDetail(articleId: Int, accessToken: String): Result<Article> =
        store.get(articleId)?.let { Result.success(it) }
            ?: runCatching { ArticleMapper.toArticle(api.getArticle(articleId, accessToken)) }
                .onSuccess { store.put(articleId, it) }

    override suspend fun search(keyword: String): Result<List<Article>> = runCatching {
        // Only the first ten matches come back, with offset 0, limit 10 and an empty list as the
        // request's second argument.
        SearchResultMapper.toDomain(api.searchArticles(SearchRequestDto(keyword, emptyList(), limit = 10, offset = 0))).articles
    }
}
