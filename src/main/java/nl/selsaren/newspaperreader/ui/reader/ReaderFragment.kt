/*
 * Hosts the reader for one newspaper issue: a pager of page views, an overview grid of pages and a
 * teaser feed, all driven by a ReaderViewModel built from the issue id and gesture flag in the
 * fragment arguments. onViewCreated wires adapters, layout managers and click handlers to the view
 * model, then subscribes to its LiveData streams so state changes flow back into the views. Jumps
 * to a page go through focusPage, which records the half in the view model and then moves both the
 * pager and the scaling cover view to the matched index. Tapping an article frame swaps the host
 * container to an article pager and sends a tracking event. Arguments must come from newInstance,
 * since the lazy properties read them on first use.
 */
package nl.selsaren.newspaperreader.ui.reader

import reader.data.ReaderEvent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.map
import androidx.recyclerview.widget.GridLayoutManager
import article.ArticlePagerFragment
import viewbinding.viewBinding
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.windowInsetTypesOf
import feed.FeedDecorationFactory
import app.di2.FeedLayoutManagerFactory as FeedLayoutFactory
import settings.ReaderSettings
import app.util2.observeConsumed
import nl.selsaren.newspaperreader.R
import nl.selsaren.newspaperreader.data.dto.PageFrame
import nl.selsaren.newspaperreader.databinding.FragmentNewspaperReaderBinding
import nl.selsaren.newspaperreader.model.RenderMode
import app.model2.ArticleTarget
import app.model2.ArticleTarget2 as PageHalf
import app.model2.PageSequence as ReaderData
import app.model2.ReaderPage
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf
import app.reader.ActionRenderModeObserver
import nl.selsaren.newspaperreader.ui.reader.ArticleIdHandler
import reader.ColorModeObserver
import app.reader.PageAdapter as ImagePagerAdapter
import app.reader.ScaleGestureObserver
import nl.selsaren.newspaperreader.ui.reader.OverviewVisibilityHandler
import app.reader.PageChangeCallback
import nl.selsaren.newspaperreader.ui.reader.PageSelectionHandler
import app.reader.ProgressVisibilityObserver
import app.reader.ReaderActionHandler
import app.reader.ReaderModeObserver
import nl.selsaren.newspaperreader.ui.reader.ReaderRequestHandler
import reader.RenderStateTransform
import app.reader.ResultTargetHandler
import app.reader.ScrollPositionListener
import app.reader.SectionClickHandler
import app.reader.SectionSpanSizeLookup
import reader.SectionStateObserver
import app.reader.SpacingItemDecoration
import nl.selsaren.newspaperreader.ui.reader.TouchHandler
import nl.selsaren.newspaperreader.ui.reader.ZoomChangeHandler
import app.feed.FeedAdapter
import nl.selsaren.newspaperreader.ui.reader.Feed as FeedItem
import util.combineLatest
import util.formatDate
import web2.ViewFactory
import web2.SafeWebView
import nl.selsaren.newspaperreader.ui.reader.ReaderPagerAdapter as PageAdapter
import app.reader.SectionIconVisibilityObserver
import androidx.core.view.isVisible
import app.rendermode.RenderModeBottomSheet
import app.sections.SectionSelectionFragment

class ReaderFragment : Fragment(R.layout.fragment_newspaper_reader), KoinComponent {

    /**
     * Binds against requireView(), so it works only while the view exists; touching it before
     * onViewCreated or after the view is destroyed throws.
     */
    val binding: FragmentNewspaperReaderBinding by viewBinding {
        FragmentNewspaperReaderBinding.bind(requireView())
    }
    /**
     * checkNotNull turns a missing issue id into an IllegalStateException on first access instead
     * of a null flowing into the view model.
     */
    private val issueId: String by lazy { checkNotNull(requireArguments().getString(BUNDLE_KEY_ISSUE_ID)) }
    /**
     * getInt yields 0 when the key is absent, and that value is then used as the container id in
     * the article transaction.
     */
    private val fragmentContainerId: Int by lazy { requireArguments().getInt(BUNDLE_KEY_FRAGMENT_CONTAINER_ID) }
    private val pageToGridGestureEnabled: Boolean by lazy { requireArguments().getBoolean(BUNDLE_KEY_PAGE_TO_GRID_GESTURE_ENABLED) }
    /**
     * The view model is keyed by issueId and pageToGridGestureEnabled through parametersOf, so
     * both arguments are read the first time the view model is touched.
     */
    val viewModel: ReaderViewModel by viewModel { parametersOf(issueId, pageToGridGestureEnabled) }

    /**
     * Lazy so that pageFrameListener, declared further down and initialised during construction,
     * already exists when the adapter is built on first use in onViewCreated.
     */
    private val pageAdapter by lazy {
        val webViewFactory: ViewFactory<SafeWebView> by inject()
        PageAdapter(
            pageFrameListener,
            viewModel,
            TouchHandler(viewModel),
            ReaderRequestHandler(webViewFactory),
            ZoomChangeHandler(viewModel),
        )
    }

    private val feedLayoutFactory: FeedLayoutFactory by inject()
    private val feedDecorationFactory: FeedDecorationFactory by inject()
    private val readerSettings: ReaderSettings by inject()
    private val teaserAdapter: FeedAdapter by lazy {
        FeedAdapter(
            get(),
            ArticleIdHandler(viewModel),
            viewModel::setPaperRenderMode,
        )
    }

    val overviewAdapter by lazy {
        ImagePagerAdapter(PageSelectionHandler(this))
    }

    override fun onStart() {
        super.onStart()
        viewModel.onStart()
        // System.nanoTime() is a monotonic clock, so this stamp is only meaningful as a difference
        // against later nanoTime readings.
        viewModel.lastInteractionNanos.value = System.nanoTime()
    }

    @Suppress("LongMethod") // broad view setup
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Pads the root by the status bar and navigation bar insets so toolbar and content are not
        // drawn beneath the system bars.
        Insetter.builder()
            .padding(windowInsetTypesOf(navigationBars = true, statusBars = true))
            .applyToView(binding.root)
        // Registered against viewLifecycleOwner, so the callback is removed with the view; it is
        // created disabled and only acts once something sets isEnabled.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)

        // Pops the parent manager's back stack rather than finishing the activity.
        binding.toolbar.setNavigationOnClickListener { navigateUp() }

        // The section title, label and icon all open the same section action.
        val onSectionClicked = SectionClickHandler(this)
        binding.toolbarSectionTitle.setOnClickListener { onSectionClicked() }
        binding.toolbarForward.setOnClickListener { onSectionClicked() }
        binding.toolbarAction.setOnClickListener { onSectionClicked() }

        binding.toolbarRoot.toolbarNext.setOnClickListener { nextIssue() }
        binding.toolbarRoot.toolbarPrev.setOnClickListener { previousIssue() }
        // Only asks the view model; the bottom sheet opens when ShowRenderModePicker later arrives
        // in handleReaderAction.
        binding.toolbarActions.actionRenderMode.setOnClickListener { viewModel.requestUpdateRenderMode() }

        binding.pager.adapter = pageAdapter
        binding.pager.registerOnPageChangeCallback(PageChangeCallback(this))

        binding.overview.adapter = overviewAdapter
        // Span count comes from resources, so the overview grid can use a different column count
        // per configuration.
        val overviewSpanCount = resources.getInteger(R.integer.overview_scale)
        val gridLayoutManager = GridLayoutManager(requireContext(), overviewSpanCount)
        gridLayoutManager.spanSizeLookup = SectionSpanSizeLookup(this)

        binding.overview.layoutManager = gridLayoutManager
        val verticalOffset = resources.getDimensionPixelSize(R.dimen.overview_item_spacing_v)
        val horizontalOffset = resources.getDimensionPixelSize(R.dimen.overview_item_spacing_h)
        binding.overview.addItemDecoration(
            SpacingItemDecoration(verticalOffset, horizontalOffset)
        )

        binding.feed.adapter = teaserAdapter
        // The layout manager is kept in a local so the scroll listener below can read positions
        // from the same instance the feed uses.
        val feedLayoutManager = feedLayoutFactory.createLayoutManager(requireContext(), binding.feed)
        binding.feed.layoutManager = feedLayoutManager
        binding.feed.addItemDecoration(feedDecorationFactory.create(requireContext()))
        binding.feed.addOnScrollListener(
            ScrollPositionListener(feedLayoutManager, this)
        )
        binding.sectionDown.setOnClickListener { viewModel.onSectionDownClicked() }
        binding.sectionUp.setOnClickListener { viewModel.onSectionUpClicked() }

        // REQUEST_KEY is public so fragments opened from here can post results back to this
        // listener.
        setFragmentResultListener(REQUEST_KEY, ResultTargetHandler(this))

        viewModel.pages.observe(viewLifecycleOwner, ReaderActionHandler(viewModel))
        viewModel.readerData.observe(viewLifecycleOwner, ::setViewPagerData)
        viewModel.feed.observe(viewLifecycleOwner, ::setFeed)
        viewModel.newspaperEvents.observeConsumed(viewLifecycleOwner, ::handleNewspaperReaderEvent)
        viewModel.sectionTitle.observe(viewLifecycleOwner, binding.toolbar::setTitle)
        viewModel.navigationEvents.observeConsumed(viewLifecycleOwner, ::handleReaderAction)
        viewModel.pageFrames.observeConsumed(viewLifecycleOwner, PageFrameClickHandler(this))
        viewModel.hasMultiplePages.observe(viewLifecycleOwner, SectionIconVisibilityObserver(this))
        // rendered is also written by the readerView listener below, so showing the pager or the
        // overview feeds straight back into this combined stream.
        combineLatest(viewModel.rendered, viewModel.renderMode)
            .map(RenderStateTransform)
            .observe(viewLifecycleOwner, ReaderPostHandler(this))

        viewModel.sectionItems.observe(viewLifecycleOwner, binding.toolbarSectionTitle::setText)

        viewModel.showHelpEvent.observe(
            viewLifecycleOwner,
            OverviewVisibilityHandler(this)
        )

        viewModel.sectionTabsEnabled.observe(viewLifecycleOwner) { binding.sectionTabs.isVisible = it }
        viewModel.readingStatus.observeConsumed(viewLifecycleOwner, viewModel::readingStatusChanged)
        viewModel.contourVisible.observe(viewLifecycleOwner, ReaderModeObserver(pageAdapter))
        viewModel.pageToGridGestureEnabled.observe(viewLifecycleOwner, ScaleGestureObserver(this))
        viewModel.renderModes.observe(viewLifecycleOwner, ActionRenderModeObserver(this))
        viewModel.pageSide.observe(viewLifecycleOwner, binding.readerView::positionCover)
        viewModel.fullscreenEnabled.observe(viewLifecycleOwner, ColorModeObserver(this))
        viewModel.listScrollEvents.observeConsumed(viewLifecycleOwner, binding.feed::scrollToPosition)
        viewModel.sectionState.observe(viewLifecycleOwner, SectionStateObserver(this))
        viewModel.loadingProgress.observe(viewLifecycleOwner, ProgressVisibilityObserver(this))
        // Tapping the section tabs always leaves fullscreen mode.
        binding.sectionTabs.setOnClickListener {
            viewModel.fullscreen.value = false
        }
        // The cover view reports which layer is visible; rendered is true only when the pager is
        // shown in Paper mode, and showing the overview forces both fullscreen and rendered off.
        binding.readerView.listener = object : ScalingCoverView.Listener {
            override fun onPagerShown() {
                viewModel.rendered.value = viewModel.renderMode.value == RenderMode.Paper
            }

            override fun onOverviewShown() {
                viewModel.fullscreen.value = false
                viewModel.rendered.value = false
            }
        }
    }

    private fun previousIssue() {
        viewModel.previousIssue()
    }

    private fun nextIssue() {
        viewModel.nextIssue()
    }

    private fun navigateUp() {
        parentFragmentManager.popBackStack()
    }

    /**
     * Page jumps use setCurrentItem without smooth scrolling so the pager lands on the target at
     * once; any other action is ignored by the else branch.
     */
    private fun handleReaderAction(action: ReaderAction) {
        when (action) {
            is ReaderAction.ToIssuePagePosition -> binding.pager.setCurrentItem(action.position, false)
            is ReaderAction.ToIssuePagePositionHalf -> focusPage(action.page, action.half)
            ReaderAction.ShowOverview -> binding.readerView.zoomOutToOverview()
            ReaderAction.ShowRenderModePicker -> RenderModeBottomSheet().show(childFragmentManager, "RenderModeBottomSheet")
            is ReaderAction.ShowSectionSelection -> SectionSelectionFragment.newInstance(action.selectableSection).show(childFragmentManager, "SectionSelectionFragment")
            else -> Unit
        }
    }

    /**
     * The cover view gets the data before the adapter so focusPage can look up indices in the same
     * page list the pager shows.
     */
    private fun setViewPagerData(readerData: ReaderData) {
        binding.readerView.readerData = readerData
        pageAdapter.submitList(readerData.pages)
    }

    private fun setFeed(feed: List<FeedItem>) {
        teaserAdapter.submitList(feed)
    }

    private fun handleNewspaperReaderEvent(event: NewspaperEvent) {
        when (event) {
            is NewspaperEvent.FocusPage -> focusPage(event.page, event.half)
        }
    }

    /**
     * The adapter position is not used; focus is resolved by page id inside focusPage.
     */
    private fun onOverviewPageTapped(position: Int, page: ReaderPage, half: PageHalf) {
        focusPage(page, half)
    }

    val pageFrameListener = object : PageReaderView.ArticleClickListener {
        override fun onArticleClick(page: ReaderPage, pageFrame: PageFrame) {
            // Fails with "Missing issue" if an article is tapped before the issue has loaded in
            // the view model.
            val issue = checkNotNull(viewModel.issue.value) { "Missing issue" }
            val target = ArticleTarget.Factory.create(issue, page, pageFrame, page.pageNumber)
            parentFragmentManager.commit {
                setReorderingAllowed(true)
                // Replaces the host's container, not a child of this fragment, so the reader is
                // swapped out and addToBackStack lets back return to it.
                replace(
                    fragmentContainerId,
                    ArticlePagerFragment::class.java,
                    bundleOf("extraTarget" to target),
                    "ArticlePagerFragment"
                )
                addToBackStack(null)
            }
            viewModel.trackEvent(
                ReaderEvent.ArticleSelected(
                    page = target.pageNumber ?: 0,
                    publicationDate = formatDate(target.publicationDate),
                    articleId = target.articleId,
                    sectionName = target.sectionName,
                )
            )
        }
    }

    /**
     * While enabled, back reselects the current section index in the view model; when there is no
     * section index it disables itself, which still consumes this press, so only the next back
     * reaches the default handling.
     */
    val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            val index = viewModel.sectionIndex.value?.sectionIndex
            if (index != null) {
                viewModel.onPageSelected(index, false)
            } else {
                isEnabled = false
            }
        }
    }

    /**
     * Records the half in the view model even when no reader data is set yet, then resolves the
     * index by pageId; with pages whose ids are a, b, c and page b the index is 1, and that index
     * drives both the pager and the cover view.
     */
    fun focusPage(page: ReaderPage, half: PageHalf) {
        viewModel.onHalfChanged(half)
        val readerData = binding.readerView.readerData ?: return
        val index = readerData.pages.indexOfFirst { pageWithIndex ->
            pageWithIndex.page.pageId == page.page.pageId
        }
        binding.pager.setCurrentItem(index, false)
        binding.readerView.showPage(index, page, half)
    }

    companion object {
        /**
         * Public so other fragments can post results that the listener registered in onViewCreated
         * receives.
         */
        const val REQUEST_KEY = "articleRequestKey"
        private const val BUNDLE_KEY_ISSUE_ID = "bundle_key_issue_id"
        private const val BUNDLE_KEY_FRAGMENT_CONTAINER_ID = "bundle_key_fragment_container_id"
        private const val BUNDLE_KEY_PAGE_TO_GRID_GESTURE_ENABLED = "bundle_key_enable_page_to_grid_gesture"

        /**
         * The reader for [issueId], placed in the container [fragmentContainerId] of its host;
         * [enablePageToGridGesture] lets a pinch on a page open the overview grid.
         */
        fun newInstance(issueId: String, fragmentContainerId: Int, enablePageToGridGesture: Boolean) = ReaderFragment().apply {
            // These keys are the only source of the lazy argument properties, so a fragment
            // created without this factory fails on first access.
            arguments = bundleOf(
                BUNDLE_KEY_ISSUE_ID to issueId,
                BUNDLE_KEY_FRAGMENT_CONTAINER_ID to fragmentContainerId,
                BUNDLE_KEY_PAGE_TO_GRID_GESTURE_ENABLED to enablePageToGridGesture,
            )
        }
    }

}
