package app.mynews.readarticles

import analytics.UtilityHelpers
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
import app.account.ui.FragmentViewFactory
import app.extensions.RecyclerSpacingHelper
import app.feed.viewholder.RetryLoadStateAdapter as LoadStateFooterAdapter
import app.ui.observers.PagingUtils
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import lambdas.MappingFunction
import viewbinding.viewBinding
import listeners.RefreshListener
import nl.selsaren.pubble.core.viewmodels.NavigationViewModel
import nl.selsaren.pubble.core_ui.error.ErrorView
import nl.selsaren.pubble.core_ui.error.ErrorViewType
import nl.selsaren.pubble.mynews.ui.readarticles.ReadArticlesViewModel

class ReadArticlesFragment : BaseFragment() {
    private val binding by viewBinding(MappingFunction(0), BindingFactory(0, this))
    
    private val readArticlesViewModel: ReadArticlesViewModel by viewModels()
    private val navigationViewModel: NavigationViewModel by activityViewModels()

    private val adapter by lazy { ArticleTeaserAdapter(navigationViewModel::openTeaser) }

    /**
     * Retry re-runs the failed load on the same teaser adapter.
     */
    private val pagingFooter by lazy { LoadStateFooterAdapter(adapter::retry) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.swipeRefresh.setOnRefreshListener(RefreshListener(this))

        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // The recycler gets the concatenated adapter so the footer shows append load state
            // below the teasers.
            adapter = this@ReadArticlesFragment.adapter.withLoadStateFooter(pagingFooter)
            RecyclerSpacingHelper.applyItemSpacing(this)
        }

        binding.errorView.setActionsForButtons(FragmentViewFactory(1, this@ReadArticlesFragment))

        // repeatOnLifecycle stops both collectors when the view drops below STARTED and restarts
        // them on return; collectLatest cancels unfinished handling when a newer value arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { readArticlesViewModel.uiState.collectLatest(::onUpdateUiState) }
                launch { adapter.loadStateFlow.collectLatest(::onUpdateLoadStates) }
            }
        }
    }

    private fun onUpdateUiState(state: ReadArticlesUiState) {
        // Tied to the view lifecycle so submission stops with the view, not the longer-lived
        // fragment.
        adapter.submitData(viewLifecycleOwner.lifecycle, state.pagingData)
    }

    private fun onUpdateLoadStates(loadStates: CombinedLoadStates) {
        // Only the refresh state drives the spinner; append loading is shown by the footer.
        val isLoading = loadStates.refresh is LoadState.Loading
        binding.swipeRefresh.isRefreshing = isLoading
        val isRefreshDone = loadStates.refresh is LoadState.NotLoading
        // Finished loading without any items to show
        val isEmpty = isRefreshDone && loadStates.append is LoadState.NotLoading && PagingUtils.shouldShowEmptyState(loadStates, adapter)
        val showError = UtilityHelpers.hasUnsupportedState(loadStates) || isEmpty
        binding.errorView.visibility = if (showError) View.VISIBLE else View.GONE
        // The list is hidden both during refresh and whenever the error view is visible, so the
        // two never show together.
        binding.recyclerView.visibility = if (isLoading || showError) View.GONE else View.VISIBLE
        // Empty also sets showError, so it is checked first to get the empty-state message instead
        // of the generic one.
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
