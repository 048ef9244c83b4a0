/*
 * Repository contract for issue entities: an observable list stream, fetch and lookup by id, bulk
 * save and delete, settings access and paged string fetches.
 */
package app.newspaper.issues

import issue.IssueEntity

interface ArticleRepository {

    fun getArticles(): kotlinx.coroutines.flow.Flow<List<IssueEntity>>

    suspend fun fetchArticles(issue: IssueEntity)

    suspend fun fetchArticle(id: String): IssueEntity?

    fun getSettings(): IssueLiveData

    suspend fun saveArticles(articles: Set<*>)

    suspend fun deleteArticles(articles: Set<*>): List<IssueEntity>

    suspend fun fetchPage(page: Int): List<String>
}
