/*
 * Serves settings, download state and newspaper listings by wrapping a remote API, a preference
 * source and a reader repository that stores downloads. An in-memory set of pending issue ids
 * links three paths: requesting an issue's download metadata adds the id, the merged downloads
 * flow shows each pending id as a fresh downloading entry, and a collector started at construction
 * drops ids once the reader stores any entry for them. Both startup coroutines run on the injected
 * scope and live as long as it does. API calls return Result, so network errors come back as
 * failures instead of being thrown.
 */
package app.repository2

import app.config.ApplicationDetails
import app.config.Category
import app.config.IssueDownloadMeta
import app.config.NewspaperPublication
import app.config.Newspaper
import app.config.datasource.AppPreferenceDataSource
import app.data.api.PubbleApi
import app.data2.SettingsRepository
import app.di2.NewspaperRepository
import app.mapping.IssuePackageMetaMapper
import timber.log.Timber
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nl.selsaren.newspaperreader.model.AutoDeletionStrategy
import reader.data.Download
import reader.data.Issue
import java.util.UUID

internal class NewspaperRepositoryImpl(
    private val appSettings: ApplicationDetails,
    private val api: PubbleApi,
    private val appPreferenceDataSource: AppPreferenceDataSource,
    private val newspaperReader: NewspaperRepository,
    coroutineScope: CoroutineScope,
) :
    SettingsRepository {
    /**
     * Single-item fallback returned when category tabs are off or the API yields no categories.
     */
    private val categories =
        listOf(Category.EmptyCategory)

    // Ids of issues whose download was requested but that the reader has not yet stored as downloading
    private val downloadedIssueIds = MutableStateFlow<Set<String>>(emptySet())

    /**
     * A stored entry whose id is in the current pending set is replaced by a placeholder with a
     * new random UUID, false and 0. For example, stored [a, b] with pending {b, c} emits [a,
     * placeholder b, placeholder c].
     */
    private val downloads: Flow<List<Download>> = combine(
        newspaperReader.newspaperItems(),
        downloadedIssueIds
    ) { dbDownloads, downloadingIds ->
        val inProgressDownloads = downloadingIds.map { id ->
            Download.Downloading(id, UUID.randomUUID(), false, 0)
        }
        dbDownloads.filter {
            !downloadedIssueIds.value.contains(it.id)
        } + inProgressDownloads
    }

    init {
        coroutineScope.launch {
            newspaperReader.newspaperItems().collect { dbDownloads ->
                // Pending ids that the reader now reports in any stored state are no longer tracked here
                val issuesToCleanUp = dbDownloads.filter {
                    // Any stored entry for a pending id clears it, whether downloading, completed
                    // or failed.
                    downloadedIssueIds.value.contains(it.id)
                }.map { it.id }.toSet()
                downloadedIssueIds.update { it - issuesToCleanUp }
            }
        }

        // Runs one reader sync as soon as the repository is built, without blocking the
        // constructor.
        coroutineScope.launch {
            appSettings.showFullscreenReaderOption
            newspaperReader.sync()
        }
    }

    override suspend fun setArticleTextSize(size: Int) {
        newspaperReader.load(size)
    }


    override fun observeAutoDeletion(): Flow<AutoDeletionStrategy> {
        return newspaperReader.autoDeletionStrategy()
    }

    override fun observeFlag() = appPreferenceDataSource.getMeteredDownloadEnabled()


    override suspend fun setBoolean(flag: Boolean,) {
        appPreferenceDataSource.setIsMeteredDownloadEnabled(flag)
    }

    override suspend fun setAutoDeletion(strategy: AutoDeletionStrategy) {
        newspaperReader.setAutoDeletionStrategy(strategy)

    }

    /**
     * Both callers of this flow share the same combined pending and stored view.
     */
    override fun getSettings(): Flow<List<Download>> = downloads


    /**
     * The arguments are passed on to the reader's download as date, newspaper and bl.
     */
    override suspend fun saveAccount(
        id: String,
        args: Issue,
        isCompleted: Boolean
    ){
        newspaperReader.download(
            date = id,
            newspaper = args,
            bl = isCompleted
        )
    }


    /**
     * The cast throws ClassCastException if refresh returns anything other than a Boolean.
     */
    override suspend fun getAppConfig() =
        newspaperReader.refresh() as Boolean

    override fun getNewspaperIssues(
        pageSize: Int,
        region: String?
    ): Flow<PagingData<Newspaper>> {
        // flatMapLatest cancels the previous pager whenever the stored region info changes, so
        // paging restarts for the new publication id, which may be null.
        return appPreferenceDataSource.getRegionInfoFlow().flatMapLatest { publication ->
            Pager(
                config = PagingConfig(pageSize = pageSize),
                pagingSourceFactory = { NewspaperPagingSource(api, publication?.id, filter = region) }
            ).flow
        }
    }

    override suspend fun login(domainUrl: String) {
        newspaperReader.remove(domainUrl)
    }

    override suspend fun getNewspaperIssueDownloadUrl(newspaperId: String): Result<IssueDownloadMeta> {
        // The id is marked pending before the request so the issue shows as downloading at once.
        // It stays pending on success until the reader stores an entry for it.
        downloadedIssueIds.update { it + newspaperId }
        return kotlin.runCatching {
            IssuePackageMetaMapper.toDomain(api.getEditionMeta(newspaperId, true))
        }.also {
            // An issue reported as unavailable is un-marked at once, since the reader will never
            // store an entry for it. A null available value leaves the id pending.
            if (it.getOrNull()?.available == false) {
                downloadedIssueIds.update { it - newspaperId }
            }
        }.onFailure { throwable ->
            Timber.e(
                throwable,
                "An error occurred while getting newspaper issue detail"
            )
            // A failed request also clears the pending mark, so no placeholder is left behind.
            downloadedIssueIds.update { it - newspaperId }
        }
    }

    override suspend fun getNewspaperCategories(): Result<List<Category>> {
        if (!appSettings.showNewspapersCategoriesTabs) {
            return Result.success(categories)
        }

        // Each publication's non-null category becomes a standard category, and duplicates are
        // removed by Category equality. For example, categories [news, null, news] give one news
        // category. An empty result falls back to the default list.
        return kotlin.runCatching {
            api.getPublications()
        }.map { publications ->
            publications
                .publications
                .mapNotNull {
                    it.category?.let { category -> Category.StandardCategory(category) }
                }
                .distinct()
                .takeIf { it.isNotEmpty() } ?: categories
        }
    }
    /**
     * Every publication is mapped without filtering, including those whose category is null.
     */
    override suspend fun getNewspaperPublications(): Result<List<NewspaperPublication>>{
        return  kotlin.runCatching {
            api.getPublications()
        }.map { publications ->
            publications.publications.map {
                NewspaperPublication(it.id, it.name, it.category)
            }
        }

    }
}
