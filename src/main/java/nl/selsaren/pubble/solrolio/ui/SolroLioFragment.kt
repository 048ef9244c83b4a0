/*
 * Shows a paged grid of newspapers and reacts to the view model's state and events. The paging
 * adapter is joined with a banner adapter and a retry footer into one ConcatAdapter, and the grid
 * layout reads that adapter to size its spans. Pages come from the view model's categories stream
 * and are submitted into the paging adapter. Load states go to a state handler, and one-shot
 * events go to small handler objects. The load-state listener is added when the view is created
 * and removed when it is destroyed. The adapter must be attached before the layout manager is set.
 */
package nl.selsaren.pubble.solrolio.ui

import app.extensions.OrientationLocker
import app.date.formatDate
import app.extensions.isWebUrl as isSupportedLink
import uistate.BottomNavState as ConsentState
import events.observeEvent
import viewbinding.viewBinding
import app.date.DateFormatter
import app.config.NavigationDestination
import app.config.Newspaper
import app.config.NotificationBanner
import app.feed.viewholder.RetryLoadStateAdapter as LoadingFooterAdapter
import dates.DateStyle
import app.ui.observers.ContextUtils
import Wb.withBanner
import android.os.Bundle
import android.view.View
import androidx.core.net.toUri
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import db.AnalyticsScreen
import solrolio.ui.GridSpacingDecoration
import solrolio.ui.HiltSolroLioFragment
import solrolio.ui.NewspapersAdapter
import solrolio.ui.NewspapersSpanSizeLookup
import solrolio.ui.ErrorMessageHandler
import solrolio.ui.ErrorReasonHandler
import solrolio.ui.InitObserverCollector
import solrolio.ui.NewspaperDeleteConfirmHandler
import solrolio.ui.NewspaperNavigationHandler
import solrolio.ui.SolroLioStateHandler
import uistate.LoadState
import androidx.core.view.isVisible
import kotlin.reflect.KProperty
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch
import newspapers.adapter.NewspaperAdapter as BannerAdapter
import nl.selsaren.pubble.core.viewmodels.MainViewModel
import nl.selsaren.pubble.core.viewmodels.NavigationViewModel
import nl.selsaren.pubble.solrolio.R
import nl.selsaren.pubble.solrolio.databinding.FragmentSolroLioBinding

@AndroidEntryPoint
class SolroLioFragment :
    HiltSolroLioFragment(R.layout.fragment_newspapers_stand) {

    /**
     * Hilt fills this before the view is created, so the lazy adapter below can read it. Its only
     * use is formatting dates through DateChangeHandler.
     */
    @Inject
    lateinit var dataSource: DateFormatter

    @get:JvmName("getSolroLioViewModel") internal val solroLioViewModel by viewModels<SolroLioViewModel>()
    private val mainViewModel by activityViewModels<MainViewModel>()
    /**
     * This holds the Lazy itself rather than delegating to it, so callers such as LinkHandler read
     * it through value.
     */
    @JvmField internal val navigationViewModel = activityViewModels<NavigationViewModel>()

    /**
     * Built lazily and kept for the fragment's life rather than the view's, so paged data survives
     * view recreation. Item taps toggle downloads, and list dates go through the injected
     * formatter.
     */
    private val headerProvider by lazy {
        NewspapersAdapter(SubscriptionHandler(solroLioViewModel), DateChangeHandler(dataSource))
    }

    private val footerProvider by lazy {
        // Retry asks the paging adapter to rerun its failed load.
        LoadingFooterAdapter { headerProvider.retry() }
    }

    /**
     * Kept in a field so the same function instance can be passed to removeLoadStateListener; a
     * new lambda there would not match and would leave the old listener attached. Each load-state
     * change builds a fresh SolroLioStateHandler.
     */
    private val loadStateListener: (CombinedLoadStates) -> Unit = {
        SolroLioStateHandler(this, headerProvider).invoke(it)
    }

    /**
     * The Lazy is exposed undelegated; its value is first read when headAdapter is built.
     */
    internal val bannerProvider = lazy {
        BannerAdapter(LinkHandler(this))
    }

    /**
     * On view teardown this detaches the adapters from the old RecyclerView, because they outlive
     * the view.
     */
    private val binding: FragmentSolroLioBinding by viewBinding(FragmentSolroLioBinding::bind) {
        it.recyclerView.adapter = null
    }

    @Suppress("LongMethod")
    /** The adapter joined with its banner and footer, built once so its load-state listener is added once. */
    private val headAdapter by lazy { headerProvider.withBanner(banner = bannerProvider.value, footer = footerProvider) }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Runs on every view creation, including after the view is recreated.
        OrientationLocker.lockOrientation(activity = requireActivity())
        mainViewModel.consentState.value = ConsentState.Default
        // Set top properties of the RecyclerView
        binding.recyclerView.apply {
            // This lets RecyclerView skip resizing itself when item contents change.
            setHasFixedSize(true)
        }

        // Create a ConcatAdapter and attach it
        // Must be set before the layout manager below, because the span lookup casts this adapter
        // to ConcatAdapter.
        binding.recyclerView.adapter = headAdapter

        // Use the created adapter to draw a tailored span layout
        val spanCount = binding.recyclerView.resources.getInteger(R.integer.number_of_columns)
        binding.recyclerView.apply recycler@{
            layoutManager = GridLayoutManager(
                requireContext(),
                spanCount
            ).apply {
                spanSizeLookup = NewspapersSpanSizeLookup(
                    context = requireContext(),
                    adapter = (this@recycler.adapter as ConcatAdapter)
                )
            }
            addItemDecoration(GridSpacingDecoration(requireContext()))
        }

        // Paired with the removal in onDestroyView, so at most one registration exists across view
        // recreations.
        headerProvider.addLoadStateListener(loadStateListener)
        binding.refreshLayout.setOnRefreshListener { headerProvider.refresh() }
        solroLioViewModel.categories.observe(viewLifecycleOwner) {
            // Submitting with the view's lifecycle ties the paging work to that view.
            headerProvider.submitData(viewLifecycleOwner.lifecycle, it)
        }
        solroLioViewModel.messages.observe(viewLifecycleOwner) {
            // The spinner shows only for Loading and the error view only for Failure; any other
            // state hides both.
            binding.refreshLayout.isRefreshing = it is LoadState.Loading
            binding.errorView.isVisible = it is LoadState.Failure
            (it as? LoadState.Failure)?.let { failure -> binding.errorView.showErrorWithoutKeyword(failure.errorViewType) }
        }
        solroLioViewModel.newspapers.observeEvent(viewLifecycleOwner) {
            // An issue that is already downloaded opens in the reader.
            NewspaperNavigationHandler(this).invoke(it)
        }
        solroLioViewModel.errors.observeEvent(viewLifecycleOwner) {
            ErrorMessageHandler(this).invoke(it)
        }
        solroLioViewModel.sheet.observe(viewLifecycleOwner) {
            // Only a Show state opens the dialog.
            NewspaperDeleteConfirmHandler(this).invoke(it)
        }
        solroLioViewModel.navigation.observeEvent(viewLifecycleOwner) {
            ErrorReasonHandler(this).invoke(it)
        }
        // Launched in the view's scope, so collection is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { InitObserverCollector.collect(this@SolroLioFragment) }
        solroLioViewModel.log(screen = AnalyticsScreen.SolroLio)
    }

    override fun onDestroyView() {
        // This runs before super, while the adapter and listener are still intact.
        headerProvider.removeLoadStateListener(loadStateListener)
        super.onDestroyView()
    }

    companion object {
        @JvmField
        val delegatedProperties: Array<KProperty<Any>> = emptyArray()
    }

    internal class SubscriptionHandler(private val viewModel: SolroLioViewModel) : (Newspaper) -> Unit {
        override fun invoke(p0: Newspaper) {
            // Taps from the list never ask for a preview.
            viewModel.toggleDownload(newspaper = p0, showPreview = false)
        }
    }

    internal class DateChangeHandler(private val dateFormatter: DateFormatter) : (DateStyle, Date) -> String {
        override fun invoke(p0: DateStyle, p1: Date): String = dateFormatter.formatDate(dateStyle = p0, date = p1)
    }

    internal class LinkHandler(private val fragment: SolroLioFragment) : (NotificationBanner) -> Unit {
        override fun invoke(p0: NotificationBanner) {
            fragment.run {
                val uri = p0.buttonUrl?.toUri()
                // A banner without a buttonUrl gives a null uri, so both flags are false and the
                // toast is shown.
                val inApp = uri != null && uri.isSupportedLink()
                val validUri = uri != null && inApp
                if (validUri) {
                    uri?.also {
                        // Only the string form of the link is posted as an external-content route.
                        navigationViewModel.value.postRoute(NavigationDestination.ExternalContent(url = it.toString()))
                    }
                } else {
                    ContextUtils.showToast(
                        context = requireContext(),
                        message = getString(R.string.newspapers_stand_confirm_link_not_supported_message)
                    )
                }
            }
        }
    }
}
