package app.di2

import android.content.Context
import android.net.ConnectivityManager
import androidx.paging.PagingData
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import nl.selsaren.newspaperreader.model.AutoDeletionStrategy
import nl.selsaren.newspaperreader.worker.AutoDeletionWorker
import nl.selsaren.newspaperreader.worker.PackageWorker
import kotlinx.coroutines.launch
import nl.selsaren.newspaperreader.model.RenderMode
import org.koin.core.component.KoinComponent
import org.koin.core.qualifier.named
import reader.data.Download
import settings.ReaderSettings
import reader.data.Issue
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import app.repository.NewspaperRepository as IssueStore

/**
 * The newspaper reader as the app sees it: issue packages are downloaded by [PackageWorker]
 * through WorkManager and kept in the issue store; old issues are removed by
 * [AutoDeletionWorker] once a day. The reader's settings ([ReaderSettings], from Koin) offer
 * [renderModes]: set on the reader's app scope when this is built.
 */
internal class NewspaperReaderImpl @JvmOverloads constructor(
    private val context: Context,
    private val issueStore: IssueStore,
    renderModes: Set<RenderMode> = RenderMode.entries.toSet(),
) : NewspaperRepository, KoinComponent {

    val readerSettings: ReaderSettings
        get() = SettingsStoreDefinition(this)()

    init {
        val appScope = QualifiedDefinition(this, named("nl_selsaren_newspaperreader_di_APP_SCOPE"))()
        appScope.launch { InitialRenderModeJob(this@NewspaperReaderImpl, renderModes)(this) }
    }

    /** The newspapers the reader's settings list (the downloaded issues). */
    @Suppress("UNCHECKED_CAST")
    fun newspaperList(): Flow<List<Issue>> = NewspaperListProvider(this)() as Flow<List<Issue>>

    /** How many newspapers the reader's settings list. */
    @Suppress("UNCHECKED_CAST")
    fun newspaperCount(): Flow<Int> = ArticleCountProvider(this)() as Flow<Int>

    private val workManager: WorkManager
        get() = WorkManager.getInstance(context)

    // Issue ids of the package downloads enqueued by this process, by work id.
    private val issueIdsByWork = ConcurrentHashMap<UUID, String>()

    override suspend fun load(i: Int) {
        issueStore.updateDownloadLimit(i)
    }

    override fun autoDeletionStrategy(): Flow<AutoDeletionStrategy> = issueStore.getAutoDeletionStrategyFlow()

    /**
     * Whether the current network is metered, so that a download may need the user's consent.
     */
    override suspend fun refresh(): Any? {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connectivityManager.isActiveNetworkMetered
    }

    override suspend fun setAutoDeletionStrategy(autoDelete: AutoDeletionStrategy) {
        issueStore.setAutoDeletionStrategy(autoDelete)
        scheduleAutoDeletion()
    }

    /**
     * Stored issues with a downloaded package are Completed; enqueued or running package work is
     * Downloading with its progress, failed or cancelled work Failed or Canceled. An issue shows
     * once: Completed before Downloading before Failed or Canceled.
     */
    override fun newspaperItems(): Flow<List<Download>> = combine(
        issueStore.getDownloadedIssues(),
        workManager.getWorkInfosByTagFlow(WORK_TAG),
    ) { issues, works ->
        val completed = issues.filter { it.downloadedDate != null }.map { Download.Completed(it.id) }
        val fromWork = works.mapNotNull { info ->
            val id = issueIdsByWork[info.id]
                ?: info.progress.getString(PackageWorker.EXTRA_NEWSPAPER_ID)
                ?: info.outputData.getString(PackageWorker.EXTRA_NEWSPAPER_ID)
                ?: return@mapNotNull null
            when (info.state) {
                WorkInfo.State.ENQUEUED, WorkInfo.State.BLOCKED, WorkInfo.State.RUNNING -> Download.Downloading(
                    id,
                    info.id,
                    info.state != WorkInfo.State.RUNNING,
                    info.progress.getInt(PackageWorker.EXTRA_NEWSPAPER_PROGRESS, 0),
                )
                WorkInfo.State.FAILED -> Download.Failed(id)
                WorkInfo.State.CANCELLED -> Download.Canceled(id)
                WorkInfo.State.SUCCEEDED -> null
            }
        }
        val rank = { download: Download ->
            when (download) {
                is Download.Completed -> 0
                is Download.Downloading -> 1
                else -> 2
            }
        }
        (completed + fromWork).groupBy { it.id }.values.map { states -> states.minBy(rank) }
    }

    /**
     * Stores the issue and enqueues the download of its package from [date], the package URL.
     */
    override suspend fun download(date: String, newspaper: Issue, bl: Boolean) {
        issueStore.saveIssue(newspaper)
        val request = PackageWorkRequestFactory(newspaper, date, bl).invoke()
        issueIdsByWork[request.id] = newspaper.id
        workManager.enqueue(request)
    }

    override suspend fun sync() {
        scheduleAutoDeletion()
    }

    override suspend fun deletePages(deletedPageIds: Set<String>) {
        issueIdsByWork.filterValues { it in deletedPageIds }.keys.forEach { workManager.cancelWorkById(it) }
        issueStore.deleteIssues(deletedPageIds)
    }

    override fun newspapers(page: Int): Flow<PagingData<Issue>> = issueStore.getPagedIssues(page)

    /**
     * Stops the running download of the issue with this id.
     */
    override fun remove(date: String) {
        issueIdsByWork.filterValues { it == date }.keys.forEach { workManager.cancelWorkById(it) }
    }

    private fun scheduleAutoDeletion() {
        val request = PeriodicWorkRequest.Builder(AutoDeletionWorker::class.java, 1, TimeUnit.DAYS)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.NOT_REQUIRED).build())
            .build()
        workManager.enqueueUniquePeriodicWork(AUTO_DELETION_WORK, ExistingPeriodicWorkPolicy.KEEP, request)
    }

    companion object {
        const val WORK_TAG = "PackageWorker"
        const val AUTO_DELETION_WORK = "AutoDeletionWorker"
    }
}
