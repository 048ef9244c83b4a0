/*
 * Defines the e-paper reader's data access: issue info and paging, storing and deleting downloads,
 * render mode and other settings as flows, and the pages, article detail and feed of an issue.
 */
package app.repository

import androidx.paging.PagingData
import app.api.IssueInfo
import app.model2.ArticleTarget
import app.model2.ArticleTargetImage
import app.model2.PageSequence
import app.model2.Teaser
import kotlinx.coroutines.flow.Flow
import nl.selsaren.newspaperreader.model.AutoDeletionStrategy
import nl.selsaren.newspaperreader.model.RenderMode
import reader.data.ArticleContent
import reader.data.Issue
import java.io.File

interface NewspaperRepository {
    suspend fun fetchIssueInfo(issueId: String): IssueInfo?

    fun getPagedIssues(pageSize: Int): Flow<PagingData<Issue>>

    suspend fun getIssueById(issueId: String): Issue?

    suspend fun saveIssue(issue: Issue)

    suspend fun deleteIssues(ids: Set<String>)

    /**
     * Unlike deleteIssues, this does not suspend, so it can be called outside a coroutine.
     */
    fun enqueueDeletions(ids: Set<String>)

    fun getQueuedIssueIds(): Set<String>

    suspend fun clearReaderCache()

    suspend fun clearPreferences()

    fun getRenderModeSetting(): Flow<RenderMode>

    fun getAutoDeletionStrategyFlow(): Flow<AutoDeletionStrategy>

    suspend fun deleteAllIssues()

    suspend fun hasDownloads(): Boolean

    /**
     * IssuesPagingSource takes one value from this flow per load and invalidates itself on the
     * first emission after that, so each change to the stored issues has to emit a new list. It
     * drops issues without a downloadedDate itself, so the list may include them.
     */
    fun getDownloadedIssues(): Flow<List<Issue>>

    fun isTitleAvailable(): Boolean

    suspend fun setAutoDeletionStrategy(strategy: AutoDeletionStrategy)

    suspend fun getArticleTargets(issueId: String): List<ArticleTarget>

    suspend fun updateRenderMode(mode: RenderMode)

    fun getAvailableRenderModes(): List<RenderMode>

    suspend fun loadRenderModes()

    suspend fun applyRenderMode(mode: RenderMode)

    suspend fun updateDownloadLimit(value: Int)

    suspend fun deleteIssuesByAutoDeletionStrategy()

    suspend fun getReaderData(issueId: String): PageSequence?

    suspend fun getArticleDetail(
        pkgDirectory: File,
        issueId: String,
        articleId: String,
        pageFrameRelativePath: String,
        metadata: List<ArticleTargetImage>,
    ): ArticleContent?

    fun getBoolSettingOne(): Flow<Boolean>

    fun getBoolSettingTwo(): Flow<Boolean>

    fun getBoolSettingThree(): Flow<Boolean>

    fun getBoolSettingFour(): Flow<Boolean>

    fun getPageLimitFlow(): Flow<Int>

    suspend fun getFeed(issueId: String): Result<List<Teaser>>
}
