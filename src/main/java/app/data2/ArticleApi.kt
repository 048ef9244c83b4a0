package app.data2

import app.config.Article

interface ArticleApi {
    suspend fun fetchArticle(articleId: Int, accessToken: String): Result<String>
    /**
     * The success type is star, so callers must cast the value before use.
     */
    suspend fun fetchArticleDetail(articleId: Int, accessToken: String): Result<Article>
}
