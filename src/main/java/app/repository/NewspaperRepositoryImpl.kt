/*
 * Implements NewspaperRepository on top of the network API, the local issue store (dao), the
 * package metadata store, the preferences store, and the interstitial and article detail
 * providers. Most setting accessors either return a preference flow or pass a write straight to
 * the preferences store. The main path is getReaderData. It builds a PageSequence from a
 * downloaded issue's package files, inserts interstitial pages into it and caches the latest
 * result. getArticleTargets and getFeed both start from that sequence. Deletion removes issue
 * records first and then their package directories, while queued deletion ids live only in an
 * in-memory set.
 */
package app.repository

import android.util.LruCache
import android.webkit.MimeTypeMap
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.api.IssueInfo
import preferences.PreferencesStore as SettingsRepository
import app.extensions.CoroutineLauncher
import kotlinx.coroutines.flow.distinctUntilChanged
import app.extensions.logError
import app.model2.ArticleTarget
import app.model2.ArticleTargetImage
import app.model2.PageSequence
import app.model2.ReaderPage
import app.model2.Teaser
import app.model2.TeaserSection
import app.network.NewspaperApi
import app.newspaper.issues.ArticleRepository
import app.newspaper.issues.MetaDataStore
import app.provider.ArticleDetailProvider
import api.FeatureFlag
import interstitials.InterstitialRepository
import app.provider.PackageTeaserProvider
import issue.IssueEntity
import issue.mapper.IssueMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import nl.selsaren.newspaperreader.data.dto.PageFrame
import nl.selsaren.newspaperreader.model.AutoDeletionStrategy
import nl.selsaren.newspaperreader.model.RenderMode
import reader.data.ArticleContent
import reader.data.ArticleDetailMetadata
import reader.data.ErrorHandler
import reader.data.Issue
import resource.Resource
import java.io.File

class NewspaperRepositoryImpl(
    private val api: NewspaperApi,
    private val dao: ArticleRepository,
    private val packageDao: MetaDataStore,
    private val ioDispatcher: CoroutineDispatcher,
    private val defaultDispatcher: CoroutineDispatcher,
    private val preferences: SettingsRepository,
    private val interstitialProvider: InterstitialRepository,
    private val articleDetailProvider: ArticleDetailProvider,
    val packageTeaserProvider: PackageTeaserProvider,
    file: File,
    private val logger: ErrorHandler,
    private val titleProvider: FeatureFlag
) : NewspaperRepository {

    /**
     * Holds at most one entry, keyed by issue id, so only the most recently built issue stays
     * cached. Opening a second issue evicts the first, and switching back rebuilds it from disk.
     */
    private val readerDataCache = LruCache<String, PageSequence>(1)
    /**
     * Guards the cache reads and writes inside getReaderData, which can be called concurrently
     * from suspending callers such as getArticleTargets and getFeed.
     */
    private val mutex = Mutex()

    override suspend fun fetchIssueInfo(issueId: String): IssueInfo? =
        api.fetchIssueInfo(issueId)

    private val autoDeletionStrategy: Flow<AutoDeletionStrategy> = preferences.autoDeletionStrategy
    private val pageLimit: Flow<Int> = preferences.fontScale

    private val boolSettingOne: Flow<Boolean> = preferences.areNavigationButtonsEnabled

    private val boolSettingTwo: Flow<Boolean> = preferences.isFullscreenOptionEnabled

    private val boolSettingThree: Flow<Boolean> = preferences.isRenderModeTooltipPresented

    private val boolSettingFour: Flow<Boolean> = preferences.isRenderModePickerPresented

    private val renderModeSetting: Flow<RenderMode> = preferences.currentRenderMode

    /**
     * A plain set, so enqueuing the same id twice keeps one copy. getQueuedIssueIds hands out a
     * toSet copy, so callers never see later additions.
     */
    private val queuedIssueIds = mutableSetOf<String>()

    /**
     * The factory lambda builds a fresh IssuesPagingSource each time the Pager asks for one, for
     * example after an invalidation, and each source is bound to this repository.
     */
    override fun getPagedIssues(pageSize: Int): Flow<PagingData<Issue>> =
        Pager(
            config = PagingConfig(pageSize),
            pagingSourceFactory = { IssuesPagingSource(this) }
        ).flow

    override suspend fun getIssueById(issueId: String): Issue? =
        dao.fetchArticle(issueId)?.let { IssueMapper.toIssue(it) }

    /**
     * Copies every listed Issue field into an IssueEntity and hands it to dao.fetchArticles.
     */
    override suspend fun saveIssue(issue: Issue) {
        dao.fetchArticles(
            IssueEntity(
                id = issue.id,
                publicationId = issue.publicationId,
                thumbnailUrl = issue.thumbnailUrl,
                publicationDate = issue.publicationDate,
                downloadedDate = issue.downloadedDate,
                isZipFileDownloaded = issue.isZipFileDownloaded,
                unzipAttemptCount = issue.unzipAttemptCount,
                packageDirectory = issue.packageDirectory,
                lastSeenPageNumber = issue.lastSeenPageNumber,
            )
        )
    }

    /**
     * The removed entities are mapped to Issues before anything else, because their
     * packageDirectory values are needed after the records are gone. Directory cleanup then runs
     * through CoroutineLauncher on ioDispatcher, and issues whose packageDirectory is null are
     * skipped.
     */
    override suspend fun deleteIssues(ids: Set<String>) {
        val issues = dao.deleteArticles(ids).map(IssueMapper::toIssue)
        dao.saveArticles(ids)

        CoroutineLauncher.run(ioDispatcher) {
            issues.forEach { issue ->
                issue.packageDirectory?.let { File(it).deleteRecursively() }
            }
        }
    }

    override fun enqueueDeletions(ids: Set<String>) {
        queuedIssueIds.addAll(ids)
    }

    override fun getQueuedIssueIds(): Set<String> = queuedIssueIds.toSet()

    override suspend fun clearReaderCache() = preferences.deleteAll()

    override suspend fun clearPreferences() = preferences.setRenderModeTooltipPresented()

    override fun getRenderModeSetting(): Flow<RenderMode> = renderModeSetting

    override fun getAutoDeletionStrategyFlow(): Flow<AutoDeletionStrategy> {
        return autoDeletionStrategy
    }

    override suspend fun deleteAllIssues() = preferences.setRenderModePickerPresented()

    override suspend fun hasDownloads(): Boolean = preferences.areFramesContourEnabled()

    /**
     * Each emitted entity list is mapped to Issues, and a new list is emitted only when it differs
     * by equals from the previous one.
     */
    override fun getDownloadedIssues(): Flow<List<Issue>> =
        dao.getArticles().map { articles ->
            articles.map(IssueMapper::toIssue)
        }.distinctUntilChanged()

    override fun isTitleAvailable(): Boolean = titleProvider.isEnabled()

    override suspend fun setAutoDeletionStrategy(strategy: AutoDeletionStrategy) {
        preferences.saveAutoDeletionStrategy(strategy)
    }

    /**
     * Returns an empty list when the issue has no stored entity. Otherwise it walks the cached or
     * rebuilt PageSequence. pageNumber is the 1-based position in that sequence, not the page's
     * own pageNumber, so the third entry (even after an inserted interstitial) gets 3.
     */
    override suspend fun getArticleTargets(issueId: String): List<ArticleTarget> =
        dao.fetchArticle(issueId)?.let { issueEntity ->
            CoroutineLauncher.run(defaultDispatcher) {
                val issue = IssueMapper.toIssue(issueEntity)
                val indexedContent = getReaderData(issueId)
                val pages = indexedContent?.pages.orEmpty()
                buildList {
                    for ((pageIndex, readerPage) in pages.withIndex()) {
                        // Frames are emitted in ascending order, so targets on one page follow
                        // reading order rather than storage order.
                        for (frame in readerPage.page.frames.sortedBy { it.order }) {
                            add(
                                ArticleTarget.Factory.create(
                                    issue = issue,
                                    page = readerPage,
                                    frame = frame,
                                    pageNumber = pageIndex + 1
                                )
                            )
                        }
                    }
                }
            }
        } ?: emptyList()

    override suspend fun updateRenderMode(mode: RenderMode) = preferences.setCurrentRenderMode(mode)

    /**
     * Keeps the declaration order of RenderMode.entries and drops any mode not listed in
     * preferences.availableRenderModes.
     */
    override fun getAvailableRenderModes(): List<RenderMode> = RenderMode.entries.filter { it in preferences.availableRenderModes }

    /**
     * The render mode picker has been shown, so it is not opened on its own again.
     */
    override suspend fun loadRenderModes() = preferences.setRenderModePickerPresented()

    override suspend fun applyRenderMode(mode: RenderMode) {
        preferences.setRenderMode(mode)
    }

    override suspend fun updateDownloadLimit(value: Int) {
        preferences.loadPage(value)
    }

    /**
     * Nothing happens unless the stored strategy passes isCandidateForAutoDeletion. The ids come
     * from dao.fetchPage with the strategy's day count, and an empty result skips deleteIssues
     * entirely.
     */
    override suspend fun deleteIssuesByAutoDeletionStrategy() {
        val strategy = preferences.getAutoDeletionStrategy()
        strategy.takeIf(AutoDeletionStrategy::isCandidateForAutoDeletion)?.also {
            dao.fetchPage(strategy.days).also { ids ->
                if (ids.isNotEmpty()) {
                    deleteIssues(ids.toSet())
                }
            }
        }
    }

    override suspend fun getReaderData(issueId: String): PageSequence? {
        // A cache hit returns at once, with no disk access and no interstitial lookup.
        suspend fun readCachedData(): PageSequence? = mutex.withLock { readerDataCache[issueId] }
        readCachedData()?.let {
            return it
        }

        // Fetched outside the try, and a failed result becomes an empty list, so the issue still
        // loads, just without interstitials.
        val interstitialList = interstitialProvider.getInterstitials().getOrNull().orEmpty()
        return try {
            // A missing entity or a null packageDirectory throws here. The catch below turns that
            // into a null return.
            val downloadDirectory = dao.fetchArticle(issueId)?.packageDirectory
                ?: error("Unable to find files from issue with id $issueId")
            val metaData = packageDao.fetchMetaData(downloadDirectory)
            val pages = ArrayList(packageDao.saveMetaData(downloadDirectory, metaData))
            // Interstitials are inserted from the highest afterPageNumber down, so later
            // insertions happen at lower indices and do not shift positions already chosen. The
            // Resource.Url index is the position in this descending order.
            interstitialList
                .sortedByDescending { interstitial -> interstitial.afterPageNumber }
                .forEachIndexed { index, interstitial ->
                    val interstitialPage = ReaderPage.InterstitialPage(
                        webData = Resource.Url(index, interstitial.contentUrl)
                    )
                    val afterPage = interstitial.afterPageNumber
                    // With pages numbered 1 to 4 and afterPage 2, the first page numbered above 2
                    // sits at index 2, so the interstitial lands between pages 2 and 3.
                    var insertionIndex = pages.indexOfFirst { page ->
                        page.pageNumber > afterPage
                    }
                    // No page is numbered higher, so an interstitial after the last page is
                    // appended. For example, afterPage 4 with a last page of 4 gives index 4.
                    // afterPage 7 keeps index -1 and is dropped. An empty page list makes last()
                    // throw, which leads to the null return.
                    if (insertionIndex == -1 && pages.last().pageNumber == afterPage) {
                        insertionIndex = pages.size
                    }
                    if (insertionIndex != -1) {
                        // insert interstitial in page sequence
                        pages.add(insertionIndex, interstitialPage)
                    }
                }
            PageSequence(pages).also { content ->
                mutex.withLock { readerDataCache.put(issueId, content) }
            }

        } catch (e: Exception) {
            // On any failure the error is logged, any cached entry for this issue is removed and
            // null is returned, so callers treat the issue as unreadable.
            logger.logError("Error while extracting info from package for issue: $issueId", e)
            synchronized(readerDataCache) {
                readerDataCache.remove(issueId)
            }
            null
        }
    }

    override suspend fun getArticleDetail(
        pkgDirectory: File,
        issueId: String,
        articleId: String,
        pageFrameRelativePath: String,
        metadata: List<ArticleTargetImage>
    ): ArticleContent? = CoroutineLauncher.run(ioDispatcher) {

        // The header lookup is keyed by the article id and the frame's relative page path.
        val headerArticleDetailMetadata =
            ArticleDetailMetadata(
                articleId = articleId,
                pageUrl = pageFrameRelativePath
            )
        // Try loading the header directly.
        articleDetailProvider.load(headerArticleDetailMetadata).getOrNull()
            ?.also { headerImage ->
                return@run headerImage
            }

        // Download the detail's images first; failed downloads are skipped
        metadata.mapNotNull { dynamicImages ->
            CoroutineLauncher.run(
                ioDispatcher,
                ArticleDetailImageLoader(
                    pkgDirectory = pkgDirectory,
                    articleTargetImage = dynamicImages,
                    issueId = issueId,
                    repository = this@NewspaperRepositoryImpl
                )
            )
        }.let { articleDetailImages ->
            // Now load article detail page url from disk
            CoroutineLauncher.run(
                ioDispatcher,
                ArticleDetailFileLoader(
                    pkgDirectory = pkgDirectory,
                    issueId = issueId,
                    relativePath = pageFrameRelativePath,
                    repository = this@NewspaperRepositoryImpl
                )
            )?.let { url ->
                val isImage =
                    url.toString().let(
                        MimeTypeMap::getFileExtensionFromUrl
                    ).takeIf(
                        String::isNotEmpty
                    )?.let { ext ->
                        val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.lowercase())
                            .orEmpty()
                        // The extension is lowercased before the MIME lookup, so "page.JPG"
                        // resolves through "jpg" to an image type. No extension, or an unknown
                        // one, falls through to HtmlFile.
                        mime.startsWith("image")
                    } == true

                if (isImage) {
                    ArticleContent.Image(url)
                } else {
                    ArticleContent.HtmlFile(url, articleDetailImages)
                }
            }
        }
    }

    /**
     * Each getter returns the Flow object captured from preferences when the repository was built.
     */
    override fun getBoolSettingOne(): Flow<Boolean> = boolSettingOne

    override fun getBoolSettingTwo(): Flow<Boolean> = boolSettingTwo

    override fun getBoolSettingThree(): Flow<Boolean> = boolSettingThree

    override fun getBoolSettingFour(): Flow<Boolean> = boolSettingFour

    override fun getPageLimitFlow(): Flow<Int> {
        return pageLimit
    }

    // A feed entry needs both a title and a section name.
    private fun Teaser.isValidFeedEntry(): Boolean =
        !title.isNullOrEmpty() && !section?.name.isNullOrEmpty()

    /**
     * Missing reader data gives a successful empty list, not a failure. Only exceptions thrown
     * while building teasers become Result.failure.
     */
    override suspend fun getFeed(issueId: String): Result<List<Teaser>> {
        val pageSequence = getReaderData(issueId) ?: return Result.success(emptyList())
        return try {
            CoroutineLauncher.run(defaultDispatcher) {
                val packageTeasers =
                    CoroutineLauncher.run(ioDispatcher, PackageTeasersLoader(this@NewspaperRepositoryImpl, pageSequence, issueId))
                val teasers = buildList {
                    for (page in pageSequence.pages) {
                        addAll(
                            page.page.frames
                                .sortedBy(PageFrame::order)
                                .map { frame ->
                                    val matchedPackageTeaser = packageTeasers.firstOrNull { it.id == frame.id }
                                    // An empty or null frame title falls back to the package
                                    // teaser with the same id, and the thumbnail follows the same
                                    // rule.
                                    val resolvedTitle = frame.title?.takeIf { it.isNotEmpty() } ?: matchedPackageTeaser?.title
                                    val resolvedThumbnail = frame.articleImage?.takeIf { it.isNotEmpty() } ?: matchedPackageTeaser?.thumbnail
                                    // The page's section name wins, and the package teaser's
                                    // section is used only when the page has none.
                                    val resolvedSection = page.section?.name?.let(::TeaserSection) ?: matchedPackageTeaser?.section
                                    Teaser(
                                        id = frame.id,
                                        section = resolvedSection,
                                        title = resolvedTitle,
                                        thumbnail = resolvedThumbnail,
                                        pageNumber = page.pageNumber
                                    )
                                }
                        )
                    }
                }.filter { it.isValidFeedEntry() }.distinctBy { it.id }
                // If every built teaser lacks a title or section, the raw package teasers are
                // returned unfiltered. Otherwise distinctBy keeps the first teaser per id, in page
                // and frame order.
                if (teasers.isNotEmpty()) teasers else packageTeasers
            }.let(Result.Companion::success)
        } catch (e: Throwable) {
            logger.logError("Error while extracting feed from package for issue: $issueId", e)
            // Any Throwable, including errors from the package teaser loader, is logged and
            // wrapped instead of propagating.
            Result.Companion.failure(e)
        }
    }
}
