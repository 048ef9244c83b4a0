/*
 * Shows downloaded issues in a paged grid with a retry footer and pull-to-refresh, and switches
 * between a normal toolbar and a selection toolbar. Clicks and menu actions go to
 * DownloadsOverviewViewModel, and its LiveData is rendered here: paging data goes to the adapter,
 * the selection count goes to the second toolbar's title, dialog events are shown, and issue
 * opening goes through NavigationViewModel. The adapters are fragment-scoped lazies that outlive
 * the view. For that reason, the load-state listener is added in onViewCreated and removed in
 * onDestroyView, so it is registered once per view.
 */
package nl.selsaren.pubble.solrolio.ui.downloads

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.DialogFragment
import app.config.NewspaperItem
import app.downloads.HiltFragment
import app.downloads.RefreshClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import app.date.DateFormatter
import app.date.formatDate
import app.feed.viewholder.RetryLoadStateAdapter as LoadingFooterAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.reflect.KProperty
import kotlinx.coroutines.launch
import solrolio.ui.GridSpacingDecoration
import solrolio.ui.NewspapersAdapter
import solrolio.ui.NewspapersSpanSizeLookup
import nl.selsaren.pubble.core.viewmodels.NavigationViewModel
import nl.selsaren.pubble.solrolio.R
import nl.selsaren.pubble.solrolio.databinding.FragmentDownloadsOverviewBinding
import db.AnalyticsScreen as ScreenName
import events.observeEvent
import viewbinding.viewBinding

@AndroidEntryPoint
class DownloadsOverviewFragment : HiltFragment(R.layout.fragment_downloads_overview) {
    @Inject
    lateinit var dateFormatter: DateFormatter

    /**
     * The lambda given to the delegate detaches the adapter from the RecyclerView.
     */
    private val binding: FragmentDownloadsOverviewBinding by viewBinding(FragmentDownloadsOverviewBinding::bind) {
        it.recyclerView.adapter = null
    }
    /**
     * JvmName makes the getter visible to Java as getViewModel.
     */
    @get:JvmName("getViewModel") val downloadsViewModel: DownloadsOverviewViewModel by viewModels()
    /**
     * Scoped to the host activity, so opening an issue is handled outside this fragment.
     */
    private val navigationViewModel: NavigationViewModel by activityViewModels()
    /**
     * Every click is wrapped as a Preview and passed to onNewspaperClicked. That call either
     * toggles the item's selection or opens the issue. Being lazy, the adapter is built on first
     * use, after injection has set dateFormatter.
     */
    private val listAdapter: NewspapersAdapter by lazy {
        NewspapersAdapter({ downloadsViewModel.onNewspaperClicked(NewspaperItem.Preview(it)) }, dateFormatter::formatDate)
    }
    private val footer: LoadingFooterAdapter by lazy {
        // Retry re-attempts the failed page load of the paged list.
        LoadingFooterAdapter { listAdapter.retry() }
    }
    /**
     * The spinner stops whenever refresh is not Loading. This covers both NotLoading and Error, so
     * a failed refresh also ends the pull-to-refresh animation.
     */
    private val loadStateListener: (CombinedLoadStates) -> Unit = { loadStates ->
        footer.loadState = loadStates.append
        if (loadStates.refresh !is LoadState.Loading) binding.refreshLayout.isRefreshing = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With isolation off, the view types from the list and footer adapters are used as they
        // are, instead of being remapped per adapter.
        val config = ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build()
        // Keep the footer in sync with the append state of the paged list
        listAdapter.addLoadStateListener(loadStateListener)
        val concatAdapter = ConcatAdapter(config, listAdapter, footer)

        binding.recyclerView.apply {
            adapter = concatAdapter
            // The column count comes from resources, so it can differ by configuration.
            layoutManager = GridLayoutManager(
                requireContext(),
                resources.getInteger(R.integer.column_count)
            ).apply {
                // The cast reads the RecyclerView's adapter, which was set just above, so this
                // must come after that assignment.
                spanSizeLookup =
                    NewspapersSpanSizeLookup(requireContext(), (adapter as ConcatAdapter))
            }
            addItemDecoration(GridSpacingDecoration(requireContext()))
        }
        // Reloads from the first page. isRefreshing is cleared later by loadStateListener.
        binding.refreshLayout.setOnRefreshListener { listAdapter.refresh() }

            binding.toolbar.apply {

                // Any menu item on the main toolbar enters selection mode, because the item id is
                // not checked. Returning true marks the click as handled.
                setOnMenuItemClickListener {
                    downloadsViewModel.setSelectionMode(true)
                    true
                }
                setNavigationOnClickListener {
                  requireActivity().onBackPressed()
                }
            }

            binding.secondToolbar.apply {
                setNavigationOnClickListener {
                    requireActivity().onBackPressed()
                }
                // Any menu item on the selection toolbar logs the event and asks for confirmation.
                // The negative button has no listener, so it only dismisses the dialog.
                setOnMenuItemClickListener {
                    // Launched in viewModelScope, so the logging is not cancelled when the view is
                    // destroyed.
                    downloadsViewModel.viewModelScope.launch {
                        downloadsViewModel.analytics.logConsentEvent(ScreenName.ConfirmAlertDialog)
                    }
                    // The selected issues are deleted once the dialog is confirmed.
                    MaterialAlertDialogBuilder(requireContext()).setMessage(R.string.downloads_delete_message)
                        .setPositiveButton(R.string.menu_delete, RefreshClickListener(this@DownloadsOverviewFragment))
                        .setNegativeButton(R.string.newspaper_actions_neutral, null).show()
                    true
                }
            }


        // Passing the view lifecycle stops page delivery once the view is destroyed.
        downloadsViewModel.itemsState.observe(viewLifecycleOwner) { pagingData ->
            listAdapter.submitData(viewLifecycleOwner.lifecycle, pagingData)
        }
        // Only event payloads that are DialogFragments are shown. Any other payload is ignored.
        downloadsViewModel.events.observe(viewLifecycleOwner) { event ->
            (event.value as? DialogFragment)?.show(childFragmentManager, null)
        }
        // Clicks made outside selection mode arrive here and are passed on to openIssue.
        downloadsViewModel.errors.observeEvent(viewLifecycleOwner) { newspaper ->
            navigationViewModel.openIssue(newspaper)
        }
        // Exactly one of the two toolbars is visible at a time.
        downloadsViewModel.selectionMode.observe(viewLifecycleOwner) { active ->
            binding.toolbar.isVisible = !active
            binding.secondToolbar.isVisible = active
        }
        // The title shows how many titles are selected, for example 3 selected gives "3".
        downloadsViewModel.footerState.observe(viewLifecycleOwner) { count ->
            binding.secondToolbar.title = count.toString()
        }

        downloadsViewModel.viewModelScope.launch {
            downloadsViewModel.analytics.logConsentEvent(ScreenName.NewspapersDownloadOverview)
        }

    }



    override fun onDestroyView() {
        // The listener touches binding.refreshLayout, so it is removed before the view goes away.
        // The adapter outlives the view.
        listAdapter.removeLoadStateListener(loadStateListener)
        super.onDestroyView()
    }

    companion object {
        @JvmField
        val bindingDelegates: Array<KProperty<Any>> = emptyArray()
    }
}
