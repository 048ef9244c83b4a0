/*
 * Shows a paged list of web advertisements that the user can narrow by keyword and by a "from" and
 * "till" date. The fragment binds the views to WebAdvertisementsViewModel: search input and date
 * pickers write into the view model's query, and each new uiState is submitted to the paging
 * adapter. Date pickers run as a separate dialog, and their results come back through
 * fragment-result listeners on the activity's fragment manager. Those listeners use keys built
 * from the current query, so several advertisement lists don't receive each other's dates.
 */
package nl.selsaren.pubble.webadvertisements.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import extensions.attachDividerDecoration
import app.date.formatDate as formatIssueDate
import app.date.DateFormatter as IssueDateFormatter
import inputs.WebAdvertisementsSearchEditorActionListener
import inputs.WebAdvertisementsSearchIconClickListener
import inputs.WebAdvertisementsSearchTextWatcher
import inputs.bindDatePicker
import java.util.Date
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.config.NavigationDestination as Destination
import nl.selsaren.pubble.core.viewmodels.MainViewModel
import nl.selsaren.pubble.core.viewmodels.NavigationViewModel
import nl.selsaren.pubble.webadvertisements.R
import nl.selsaren.pubble.webadvertisements.databinding.FragmentWebAdvertisementsBinding
import app.feed.viewholder.RetryLoadStateAdapter as FooterLoadStateAdapter
import toolbar.MainScreenTitle
import viewbinding.viewBinding
import app.ads.adapter.AdDateResultListener as AdsDateSelectionResult
import app.ads.adapter.InjectedFragment
import app.ads.adapter.WebAdvertisementAdapter
import app.ads.adapter.AdsPrimaryAction
import app.ads.adapter.AdsSecondaryAction
import app.ads.adapter.initObservers
import app.ads.adapter.SearchDateSetter
import app.date.formatDate
import dates.DateStyle
import kotlin.reflect.KProperty
import app.podcast.ui.FragmentLambda

@AndroidEntryPoint
class WebAdvertisementsFragment : InjectedFragment(R.layout.fragment_web_advertisements) {

    @Inject
    lateinit var dateFormatter: IssueDateFormatter

    private val mainViewModel: MainViewModel by activityViewModels()
    private val navigationViewModel: NavigationViewModel by activityViewModels()

    val viewModel: WebAdvertisementsViewModel by viewModels()

    /**
     * The callback given to the binding delegate clears the list's adapter.
     */
    val binding: FragmentWebAdvertisementsBinding by viewBinding(FragmentWebAdvertisementsBinding::bind) {
        it.list.adapter = null
    }

    /**
     * Tapping an item opens it through the shared navigation view model, and item dates are
     * formatted with the injected formatter.
     */
    val adapter by lazy {
        WebAdvertisementAdapter(navigationViewModel::openAdvertisement, dateFormatter::formatIssueDate)
    }

    /**
     * The footer's retry button retries the failed page load of the same adapter.
     */
    private val loadStateAdapter by lazy { FooterLoadStateAdapter { adapter.retry() } }

    /** The adapter joined with its footer, built once so its load-state listener is added once. */
    private val adapterWithFooter by lazy { adapter.withLoadStateFooter(footer = loadStateAdapter) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mainViewModel.mainScreenTitle.value = MainScreenTitle.Default

        binding.run {
            // Pull-to-refresh reloads the paged list from its first page.
            swipeRefresh.setOnRefreshListener { adapter.refresh() }
            with(list) {
                layoutManager = LinearLayoutManager(context)
                adapter = adapterWithFooter
                attachDividerDecoration()
            }

            inputLayout.setActions(AdsPrimaryAction(this@WebAdvertisementsFragment) as () -> Unit, AdsSecondaryAction(this@WebAdvertisementsFragment) as () -> Unit)

            fab.apply {
                // Visibility is read once from the current filter state; later changes to
                // showDateFab are not applied here.
                visibility = if (viewModel.uiState.value.filter.showDateFab) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                setOnClickListener { list.smoothScrollToPosition(0) }
            }

            // The editor action, the text watcher and the end icon all feed the same keyword
            // updater.
            with(searchInputLayout) {
                val updateSearchKeyword = viewModel::updateSearchKeyword
                editText?.setOnEditorActionListener(
                    WebAdvertisementsSearchEditorActionListener(updateSearchKeyword)
                )
                editText?.addTextChangedListener(
                    WebAdvertisementsSearchTextWatcher(updateSearchKeyword)
                )
                setEndIconOnClickListener(
                    WebAdvertisementsSearchIconClickListener(this@with, 0, updateSearchKeyword)
                )
            }

            // The three lambdas open the picker with the current "till" date, clear it, and read
            // it. They read uiState when called, so they always see the latest query.
            dateTillInputLayout.bindDatePicker(
                { navigateToDateSelection("till", viewModel.uiState.value.query.dateTill) },
                { viewModel.updatePagingTillDate(null) },
                { viewModel.uiState.value.query.dateTill },
            )

            dateFromInputLayout.bindDatePicker(
                { navigateToDateSelection("from", viewModel.uiState.value.query.dateFrom) },
                { viewModel.updatePagingFromDate(null) },
                FragmentLambda(1, this@WebAdvertisementsFragment) as () -> Date?,
            )

            // The date fields, the filter area and the error view follow the list's state.
            viewLifecycleOwner.lifecycleScope.launch { initObservers() }

            // collectLatest cancels a still-running submitData when a newer state arrives, so the
            // adapter only ever works on the latest PagingData.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.uiState.collectLatest { adapter.submitData(it.pagingData) }
            }

            // Both listeners are tied to viewLifecycleOwner, so they are removed when this view is
            // destroyed. The "from" result goes through SearchDateSetter, while the "till" result
            // goes straight to updatePagingTillDate.
            with(requireActivity().supportFragmentManager) {
                val fromKey = resolveRequestKey(requestKey = "from")
                setFragmentResultListener(
                    fromKey,
                    viewLifecycleOwner,
                    AdsDateSelectionResult(fromKey, SearchDateSetter(viewModel))
                )
                val tillKey = resolveRequestKey(requestKey = "till")
                setFragmentResultListener(
                    tillKey,
                    viewLifecycleOwner,
                    AdsDateSelectionResult(tillKey, viewModel::updatePagingTillDate)
                )
            }
        }
    }

    // Request keys are prefixed with the query so each advertisement list gets its own date results
    private fun resolveRequestKey(requestKey: String) =
        "${viewModel.uiState.value.query.queryData}$requestKey"

    private fun navigateToDateSelection(type: String, date: Date?) {
        val requestKey = resolveRequestKey(type)
        // Each date type gets its own dialog title, and any other type gets a third one.
        val title = when (type) {
            "till" -> 2132017714
            "from" -> 2132017713
            else -> 2132017712
        }
        // A null date leaves the picker without a preselection. Otherwise the epoch milliseconds
        // pass through a Duration and come back unchanged, for example 1000 ms stays 1000.
        val selection = date?.time?.milliseconds

        navigationViewModel.navigate(Destination.DatePickerDialog(requestKey, title, selection?.inWholeMilliseconds))
    }

    /** A date as the date fields show it, such as "3 March 2024". */
    fun formatDateFieldDate(date: Date): String = dateFormatter.formatDate(DateStyle.Readable, date)

    /** Sets the query's "from" date, or for any other type its "till" date (a date picker's result). */
    fun updateDate(type: String, date: Date?) {
        if (type == "from") viewModel.updatePagingFromDate(date) else viewModel.updatePagingTillDate(date)
    }

    companion object {
        /** Read by the error view's actions; the fragment's delegates are not listed. */
        @JvmField
        val bindingDelegates: Array<KProperty<Any>> = emptyArray()
    }
}
