/*
 * Declares access to newspaper editions together with app settings. It pages Newspaper issues by
 * page size and an optional category, and fetches categories, publications and an issue's download
 * metadata as Results. Flows and setters cover a Boolean flag, the auto-deletion strategy and
 * article text size. saveAccount takes a publication id, an Issue and a linked flag.
 */
package app.data2

import androidx.paging.PagingData
import app.config.Category
import app.config.IssueDownloadMeta
import app.config.NewspaperPublication
import reader.data.Issue
import reader.data.Download
import app.config.Newspaper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import nl.selsaren.newspaperreader.model.AutoDeletionStrategy

interface SettingsRepository {
    fun observeFlag(): Flow<Boolean>
    fun observeAutoDeletion(): Flow<AutoDeletionStrategy>
    /**
     * Emits lists of Download items, not setting values.
     */
    fun getSettings(): Flow<List<Download>>

    suspend fun getAppConfig(): Boolean
    fun getNewspaperIssues(pageSize: Int, category: String?): Flow<PagingData<Newspaper>>
    suspend fun login(password: String)
    suspend fun getNewspaperIssueDownloadUrl(newspaperId: String): Result<IssueDownloadMeta>
    suspend fun getNewspaperCategories(): Result<List<Category>>
    suspend fun getNewspaperPublications(): Result<List<NewspaperPublication>>
    suspend fun saveAccount(publicationId: String, cachedAt: Issue, isLinked: Boolean)
    suspend fun setAutoDeletion(strategy: AutoDeletionStrategy)
    suspend fun setBoolean(value: Boolean)
    suspend fun setArticleTextSize(textSize: Int)
}
