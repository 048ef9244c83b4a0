package nl.selsaren.newspaperreader.ui.reader

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.model2.ArticleTarget2
import app.model2.PageSequence
import app.model2.ReaderPage
import app.repository.AccessibilityProvider
import app.repository.NewspaperRepository
import app.util2.ConsumableValue
import date.format2.DateFormatter
import kotlinx.coroutines.launch
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import kotlinx.coroutines.Job
import nl.selsaren.newspaperreader.data.dto.Section
import nl.selsaren.newspaperreader.model.RenderMode
import app.reader.ReaderPosition
import nl.selsaren.newspaperreader.data.dto.PageFrame
import reader.data.Issue
import reader.data.ReaderEvent
import tracking.PageEventListener

/**
 * The reader of one downloaded issue: the issue and its pages, the page in view (kept as the
 * issue's last seen page), and the reader's navigation requests.
 */
class ReaderViewModel(
    val id: String,
    val newspaperRepository: NewspaperRepository,
    pageEventListener: PageEventListener,
    val alternativeModes: Boolean,
    val accessibilityRepository: AccessibilityProvider,
    formatter: DateFormatter,
) : ViewModel() {

    val readerEventsTracker: PageEventListener = pageEventListener

    val displayDateFormatter: DateFormatter = formatter

    val issueLive = MutableLiveData<Issue>()

    val issueView: LiveData<Issue>
        get() = issueLive

    val newspaperData = MutableLiveData<PageSequence>()

    val newspaperDataView: LiveData<PageSequence>
        get() = newspaperData

    val formattedDate: LiveData<() -> CharSequence> = issueLive.map { { FormattedDateProvider(this).invoke().orEmpty() } }

    val pageSide = MutableLiveData<ArticleTarget2>()

    val pageSideLive: MutableLiveData<ArticleTarget2>
        get() = pageSide

    /**
     * The rows of the teaser feed as now shown: sections, teasers and the closing link.
     */
    val sectionItemsLive: LiveData<List<ReaderItem>>
        get() {
            var section = ""
            return MutableLiveData(feed.value.orEmpty().map { item ->
                when (item) {
                    is Feed.Section -> ReaderItem.Section(item.id, item.title).also { section = item.title }
                    is Feed.Teaser -> ReaderItem.Teaser(item.id, section, item.imageUrl, item.title, 0)
                    Feed.Empty -> ReaderItem.Empty
                }
            })
        }

    /**
     * Positions in the teaser feed to scroll to.
     */
    val scrollPositionEvents: MutableLiveData<ConsumableValue<Int>>
        get() = listScrollEvents

    val pageFramesLive = MutableLiveData<ConsumableValue<Pair<ReaderPage, PageFrame>>>()

    val navigationEvents = MutableLiveData<ConsumableValue<ReaderAction>>()

    /** The navigation events under the name the reader's Java click listeners post to. */
    @JvmField
    val actions: MutableLiveData<ConsumableValue<ReaderAction>> = navigationEvents

    val fullscreenModeLive = MutableLiveData(false)

    val navigationButtonsVisible = MutableLiveData(false)

    val lastInteractionNanos = MutableLiveData<Long>()

    var selectedIndex: Int = 0

    fun onStart() {
        ReaderStartFunction(this).invoke()
    }

    fun showNavigationButtons() {
        lastInteractionNanos.value = System.nanoTime()
        navigationButtonsVisible.value = true
    }

    /**
     * Moves the reader to the page at [index]; the issue keeps it as its last seen page and the
     * page view is reported.
     */
    fun onPageSelected(index: Int, smooth: Boolean) {
        selectedIndex = index
        onPageInView(index)
        navigationEvents.value = ConsumableValue(ReaderAction.ToIssuePagePosition(index))
        val issue = issueLive.value ?: return
        val pageNumber = newspaperData.value?.takeIf { it.pageCount > 0 }?.getPage(index)?.pageNumber ?: (index + 1)
        readerEventsTracker.onStatusChanged(ReaderEvent.Page(pageNumber, issue.publicationDate))
        viewModelScope.launch {
            val seen = issue.copy(lastSeenPageNumber = index)
            newspaperRepository.saveIssue(seen)
            issueLive.value = seen
        }
    }

    suspend fun handleReaderEvent(event: ReaderEvent) {
        readerEventsTracker.onStatusChanged(event)
    }

    val issue: LiveData<Issue>
        get() = issueLive

    /** Reader events still to be reported; each one is handed to [handleReaderEvent]. */
    val pages = MutableLiveData<ReaderEvent>()

    fun trackEvent(event: ReaderEvent) {
        pages.value = event
    }

    val readerData: LiveData<PageSequence>
        get() = newspaperData

    /** The issue's teasers by section, ending in the link back to the paper pages. */
    val feed: LiveData<List<Feed>> = MutableLiveData()

    val newspaperEvents = MutableLiveData<ConsumableValue<NewspaperEvent>>()

    val sectionTitle: LiveData<CharSequence> = formattedDate.map { it() }

    val pageFrames: LiveData<ConsumableValue<Pair<ReaderPage, PageFrame>>>
        get() = pageFramesLive

    /** The page index in view, for the paper pages, and the first teaser in view, for the feed. */
    val pagePosition = MutableLiveData(ReaderPosition.defaultPosition)

    var pageJob: Job? = null

    val hasMultiplePages: LiveData<Boolean> = newspaperData.map { it.pageCount > 1 }

    val rendered = MutableLiveData(false)

    val renderMode: LiveData<RenderMode> = newspaperRepository.getRenderModeSetting().asLiveData()

    val renderModes: LiveData<Set<RenderMode>> = MutableLiveData(newspaperRepository.getAvailableRenderModes().toSet())

    private val currentPage = MutableLiveData<ReaderPage>()

    val currentSection: LiveData<Section?> = currentPage.map { it.section }

    val sectionItems: LiveData<String> = currentSection.map { it?.name.orEmpty() }.distinctUntilChanged()

    val showHelpEvent: LiveData<Boolean> = rendered.map { !it }

    val sectionTabsEnabled: LiveData<Boolean> = newspaperData.map { it.sectionPages.size > 1 }

    /** The issue once it is opened; later updates of the same issue (its last seen page) don't count. */
    val readingStatus: LiveData<ConsumableValue<Issue>> =
        issueLive.map { it.id }.distinctUntilChanged().map { ConsumableValue(issueLive.value!!) }

    val contourVisible = MutableLiveData(false)

    val fullscreen = MutableLiveData(false)

    val isFullscreen: MutableLiveData<Boolean>
        get() = fullscreen

    val fullscreenEnabled: LiveData<Boolean>
        get() = fullscreen

    val pageToGridGestureEnabled: LiveData<Boolean> = MutableLiveData(alternativeModes)

    val listScrollEvents = MutableLiveData<ConsumableValue<Int>>()

    /** Whether a section lies before and after the one in view. */
    val sectionState: LiveData<Pair<Boolean, Boolean>> = currentPage.map { page ->
        val starts = sectionStarts()
        val index = newspaperData.value?.pages?.indexOf(page) ?: -1
        Pair(starts.any { it < index }, starts.any { it > index })
    }

    val loadingProgress = MutableLiveData(true)

    /** The first page of the section in view, where a back press returns to. */
    val sectionIndex: LiveData<SectionPosition?> = currentPage.map { page ->
        val index = newspaperData.value?.pages?.indexOf(page) ?: -1
        sectionStarts().lastOrNull { it <= index }?.takeIf { it != index }?.let { SectionPosition(it) }
    }

    data class SectionPosition(val sectionIndex: Int)

    private fun sectionStarts(): List<Int> {
        val pages = newspaperData.value?.pages ?: return emptyList()
        return pages.indices.filter { index ->
            val section = pages[index].section ?: return@filter false
            index == 0 || pages[index - 1].section?.id != section.id
        }
    }

    fun onSectionDownClicked() {
        val next = sectionStarts().firstOrNull { it > selectedIndex } ?: return
        onPageSelected(next, false)
        listScrollEvents.value = ConsumableValue(next)
    }

    fun onSectionUpClicked() {
        val previous = sectionStarts().lastOrNull { it < selectedIndex } ?: return
        onPageSelected(previous, false)
        listScrollEvents.value = ConsumableValue(previous)
    }

    fun nextIssue() {
        val pageSequence = newspaperData.value
        if (pageSequence != null && selectedIndex < pageSequence.pageCount - 1) {
            onPageSelected(selectedIndex + 1, true)
        }
    }

    fun previousIssue() {
        if (selectedIndex == 0) return
        onPageSelected(selectedIndex - 1, true)
    }

    fun onHalfChanged(half: ArticleTarget2) {
        pageSide.value = half
    }

    fun setPaperRenderMode() {
        viewModelScope.launch { newspaperRepository.updateRenderMode(RenderMode.Paper) }
    }

    fun readingStatusChanged(issue: Issue) {
        readerEventsTracker.onStatusChanged(ReaderEvent.Page(issue.lastSeenPageNumber + 1, issue.publicationDate))
    }

    /** Keeps the feed's first teaser in view; [bottom] is the last one fully in view. */
    suspend fun updatePagePosition(top: Int, bottom: Int) {
        if (top < 0) return
        val current = pagePosition.value ?: ReaderPosition.defaultPosition
        pagePosition.value = current.copy(feed = top)
    }

    internal fun onPageInView(index: Int) {
        val page = newspaperData.value?.takeIf { it.pageCount > 0 }?.getPage(index) ?: return
        currentPage.value = page
        pagePosition.value = (pagePosition.value ?: ReaderPosition.defaultPosition).copy(paper = index)
    }

    internal suspend fun loadFeed() {
        val teasers = newspaperRepository.getFeed(id).getOrNull() ?: return
        val items = ArrayList<Feed>()
        var section: String? = null
        for (teaser in teasers) {
            val name = teaser.section?.name
            if (name != null && name != section) {
                items.add(Feed.Section(name, name))
                section = name
            }
            items.add(Feed.Teaser(teaser.id, teaser.title.orEmpty(), teaser.thumbnail))
        }
        items.add(Feed.Empty)
        (feed as MutableLiveData).value = items
    }
}

/**
 * Reads the issue and its pages from the downloaded package; the reader starts at the page last
 * seen.
 */
internal suspend fun loadIssue(viewModel: ReaderViewModel) {
    val issue = viewModel.newspaperRepository.getIssueById(viewModel.id) ?: return
    viewModel.issueLive.value = issue
    val pages = viewModel.newspaperRepository.getReaderData(issue.id) ?: return
    // Only the first load opens the last page seen; a later start (back from an article) keeps
    // the page the reader is on.
    val opening = viewModel.newspaperData.value == null
    viewModel.newspaperData.value = pages
    viewModel.loadingProgress.value = false
    if (opening) {
        viewModel.selectedIndex = issue.lastSeenPageNumber
        viewModel.onPageInView(issue.lastSeenPageNumber)
        viewModel.navigationEvents.value = ConsumableValue(ReaderAction.ToIssuePagePosition(issue.lastSeenPageNumber))
    }
    viewModel.loadFeed()
}
