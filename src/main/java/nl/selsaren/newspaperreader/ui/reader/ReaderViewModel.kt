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
     * The issue's sections, each followed by the articles of its pages, as the teaser list shows
     * them.
     */
    val sectionItemsLive: LiveData<List<ReaderItem>> = newspaperData.map { sequence ->
        sequence.pages.groupBy { it.section }.flatMap { (section, pages) ->
            val teasers = pages.flatMap { page ->
                page.page.frames.map { frame ->
                    ReaderItem.Teaser(frame.articleId, section?.name.orEmpty(), frame.articleImage, frame.title, page.pageNumber)
                }
            }
            if (section == null) teasers else listOf(ReaderItem.Section(section.id, section.name)) + teasers
        }
    }

    /**
     * Positions in the teaser list to scroll to.
     */
    val scrollPositionEvents = MutableLiveData<ConsumableValue<Int>>()

    val pageFramesLive = MutableLiveData<ConsumableValue<Pair<ReaderPage, PageFrame>>>()

    val navigationEvents = MutableLiveData<ConsumableValue<ReaderAction>>()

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
}

/**
 * Reads the issue and its pages from the downloaded package; the reader starts at the page last
 * seen.
 */
internal suspend fun loadIssue(viewModel: ReaderViewModel) {
    val issue = viewModel.newspaperRepository.getIssueById(viewModel.id) ?: return
    viewModel.issueLive.value = issue
    val pages = viewModel.newspaperRepository.getReaderData(issue.id) ?: return
    viewModel.newspaperData.value = pages
    viewModel.selectedIndex = issue.lastSeenPageNumber
    viewModel.navigationEvents.value = ConsumableValue(ReaderAction.ToIssuePagePosition(issue.lastSeenPageNumber))
}
