package app.data2

import app.config.Article

interface ArticleApi {
    suspend fun fetchArticle(articleId: Int, accessToken: String): Result<String>
    /**
     * The success type is star, so callers must cast the value before use.
     */
    suspend fun fetchArticleDetail(articleId: Int, accessToken: String): Result<Article>

    /** The first page of the article search's results for the keyword, as the search screen loads it. */
    suspend fun search(keyword: String): Result<List<Article>>
}
