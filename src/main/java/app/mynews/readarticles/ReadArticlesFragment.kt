/*
 * Shows the read-articles list. The view model's UI state supplies PagingData to a teaser adapter
 * with a retry footer, and the adapter's load states drive the refresh spinner and the switch
 * between the list and an error view. Both flows are collected only while the view is at least
 * STARTED.
 */
package app.mynews.readarticles

import extensions.hasUnsupportedState
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import nl.selsaren.pubble.feature.mynews.databinding.FragmentMyNewsContentBinding
import app.extensions.RecyclerSpacingHelper
import app.feed.viewholder.RetryLoadStateAdapter as LoadStateFooterAdapter
import app.ui.observers.shouldShowEmptyState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import viewbinding.viewBinding
import nl.selsaren.pubble.core.viewmodels.NavigationViewModel
import nl.selsaren.pubble.core_ui.error.ErrorView
import nl.selsaren.pubble.core_ui.error.ErrorViewType
import nl.selsaren.pubble.mynews.ui.readarticles.ReadArticlesViewModel

class ReadArticlesFragment : BaseFragment() {
    private val binding by viewBinding(FragmentMyNewsContentBinding::bind)
    
    private val readArticlesViewModel: ReadArticlesViewModel by viewModels()
    private val navigationViewModel: NavigationViewModel by activityViewModels()

    /**
     * The adapter is created lazily, so the activity-scoped view model is only resolved on first
     * use; teaser clicks go to its openTeaser.
     */
    private val adapter by lazy { ArticleTeaserAdapter(navigationViewModel::openTeaser) }

    /**
     * The footer's retry button calls adapter.retry, which re-runs a failed load.
     */
    private val pagingFooter by lazy { LoadStateFooterAdapter(adapter::retry) }

    /** The adapter joined with its footer, built once so its load-state listener is added once. */
    private val adapterWithFooter by lazy { adapter.withLoadStateFooter(pagingFooter) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.swipeRefresh.setOnRefreshListener { adapter.refresh() }

        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = adapterWithFooter
            // Applies the helper's spacing extension to this RecyclerView.
            with(RecyclerSpacingHelper) { applyItemSpacing() }
        }

        // The error view's buttons trigger a full reload, the same as a swipe refresh.
        binding.errorView.setActionsForButtons { adapter.refresh() }

        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors are cancelled when the view stops and restarted when it starts
            // again. collectLatest drops a handler call that is still running when a newer value
            // arrives.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { readArticlesViewModel.uiState.collectLatest(::onUpdateUiState) }
                launch { adapter.loadStateFlow.collectLatest(::onUpdateLoadStates) }
            }
        }
    }

    private fun onUpdateUiState(state: ReadArticlesUiState) {
        // Uses the non-suspending submitData variant, which is tied to the view lifecycle so
        // paging stops with the view.
        adapter.submitData(viewLifecycleOwner.lifecycle, state.pagingData)
    }

    /**
     * For example, if refresh is Loading, the spinner shows and the list is hidden. If refresh and
     * append are both NotLoading and shouldShowEmptyState holds, the empty state is shown.
     */
    private fun onUpdateLoadStates(loadStates: CombinedLoadStates) {
        val isLoading = loadStates.refresh is LoadState.Loading
        binding.swipeRefresh.isRefreshing = isLoading
        val isRefreshDone = loadStates.refresh is LoadState.NotLoading
        // Finished loading without any items to show
        val isEmpty = isRefreshDone && loadStates.append is LoadState.NotLoading && shouldShowEmptyState(loadStates, adapter)
        val showError = loadStates.hasUnsupportedState() || isEmpty
        binding.errorView.visibility = if (showError) View.VISIBLE else View.GONE
        // The list is hidden both while the first page loads and whenever an error is shown.
        binding.recyclerView.visibility = if (isLoading || showError) View.GONE else View.VISIBLE
        // The empty case gets its own custom error content and is checked before the generic
        // error.
        if (isEmpty) {
            ErrorView.showErrorWithoutKeyword(
                binding.errorView,
                ErrorViewType.CustomErrorType(2132017655, 2132017379, 2132017379, 2132017379, 2131231424)
            )
        } else if (showError) {
            ErrorView.showErrorWithoutKeyword(binding.errorView, ErrorViewType.GenericErrorType)
        }
    }
}
