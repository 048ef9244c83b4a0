package app.newspaper.issues

import issue.IssueEntity

interface ArticleRepository {

    fun getArticles(): kotlinx.coroutines.flow.Flow<*>

    suspend fun fetchArticles(issue: IssueEntity)

    suspend fun fetchArticle(id: String): Result<String>

    fun getSettings(): IssueLiveData

    /**
     * Outcome is wrapped in Result; callers must check it rather than assume success.
     */
    suspend fun saveArticles(articles: Set<*>): Result<Unit>

    suspend fun deleteArticles(articles: Set<*>): Result<Unit>

    suspend fun fetchPage(page: Int): Result<Unit>
}
