/*
 * Shows a paged list of saved articles with pull-to-refresh, a retry footer and an error or empty
 * view. Paging data flows from the view model's uiState into the adapter. The adapter's load
 * states then drive the refresh spinner and decide whether the list or the error view is shown.
 * Both collectors run only while the view is at least STARTED and restart each time it returns
 * there. Tapping a teaser goes through the activity-scoped navigation view model, while the button
 * on an article first registers a result listener and then asks for a confirmation dialog keyed to
 * that article.
 */
package app.mynews.teaser

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import common.ResultListener
import app.extensions.RecyclerSpacingHelper.applyItemSpacing
import viewbinding.viewBinding
import extensions.hasUnsupportedState
import items.ArticleTeaserItem
import items.ListItem
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.feed.viewholder.RetryLoadStateAdapter as LoadStateFooterAdapter
import app.config.NavigationDestination
import nl.selsaren.pubble.core.viewmodels.NavigationViewModel
import nl.selsaren.pubble.core_ui.error.ErrorViewType
import nl.selsaren.pubble.feature.mynews.databinding.FragmentMyNewsContentBinding
import nl.selsaren.pubble.mynews.ui.savedarticles.SavedArticlesViewModel
import app.ui.observers.shouldShowEmptyState

class SavedArticlesFragment : BaseFragment() {

    private val binding by viewBinding(FragmentMyNewsContentBinding::bind)
    internal val savedArticlesViewModel: SavedArticlesViewModel by viewModels()
    private val navigationViewModel: NavigationViewModel by activityViewModels()

    /**
     * Lazy, so the activity-scoped navigationViewModel is first read once the fragment is attached
     * rather than during construction.
     */
    private val adapter by lazy {
        SavedArticlesAdapter(
            onItemClick = NavigationClickRef(navigationViewModel),
            onButtonClick = ArticleOpenRef()
        )
    }

    private val loadStateAdapter by lazy {
        // The footer's retry action re-runs the failed page load through the paging adapter.
        LoadStateFooterAdapter { adapter.retry() }
    }

    /** The adapter joined with its footer, built once so its load-state listener is added once. */
    private val adapterWithFooter by lazy { adapter.withLoadStateFooter(loadStateAdapter) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            // Swipe refresh and the error view's buttons both reload paging from the first page.
            swipeRefresh.setOnRefreshListener {
                adapter.refresh()
            }

            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = adapterWithFooter
            recyclerView.applyItemSpacing()

            errorView.setActionsForButtons {
                adapter.refresh()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // collectLatest drops an unfinished submit when newer state arrives, and
                    // submitData is bound to the view lifecycle so paging stops with the view.
                    savedArticlesViewModel.uiState.collectLatest { uiState ->
                        adapter.submitData(viewLifecycleOwner.lifecycle, uiState.pagingData)
                    }
                }
                launch {
                    adapter.loadStateFlow.collectLatest { loadState ->
                        val isLoading = loadState.refresh is LoadState.Loading
                        binding.swipeRefresh.isRefreshing = isLoading

                        val isRefreshNotLoading = loadState.refresh is LoadState.NotLoading
                        // Empty state only once both refresh and append have settled
                        val hasEmptyState = isRefreshNotLoading &&
                            loadState.append is LoadState.NotLoading &&
                            shouldShowEmptyState(loadState, adapter)
                        // Example: refresh and append both NotLoading with shouldShowEmptyState
                        // true make hasEmptyState true, which shows the error view and hides the
                        // list.
                        val shouldShowError = loadState.hasUnsupportedState() || hasEmptyState

                        binding.errorView.isVisible = shouldShowError
                        // The list is hidden while a refresh is loading and whenever the error
                        // view is shown.
                        binding.recyclerView.isVisible = !isLoading && !shouldShowError

                        // The empty message takes precedence over the generic error when both
                        // conditions hold.
                        if (hasEmptyState) {
                            binding.errorView.showErrorWithoutKeyword(
                                ErrorViewType.CustomErrorType(
                                    2132017656,
                                    2132017379,
                                    2132017379,
                                    2132017379,
                                    2131230861
                                )
                            )
                        } else if (shouldShowError) {
                            binding.errorView.showErrorWithoutKeyword(ErrorViewType.GenericErrorType)
                        }
                    }
                }
            }
        }
    }

    /**
     * Forwards any tapped list item to navigationViewModel.openTeaser.
     */
    private class NavigationClickRef(private val navigationViewModel: NavigationViewModel) :
        Function1<ListItem, Unit> {
        override fun invoke(item: ListItem) {
            navigationViewModel.openTeaser(item)
        }
    }

    /**
     * Inner, so it can reach the fragment's activity, its view lifecycle and the fragment itself.
     */
    private inner class ArticleOpenRef() :
        Function1<ArticleTeaserItem, Unit> {
        override fun invoke(article: ArticleTeaserItem) {
            // The dialog result is delivered under a key unique to this article
            val resultKey = article.articleId.toString() + article.articleType
            // The listener is registered before the dialog route is posted, so it is in place when
            // the result arrives. Because it is tied to viewLifecycleOwner, it is removed when the
            // view is destroyed, and a later registration under the same key replaces it.
            requireActivity().supportFragmentManager.setFragmentResultListener(
                resultKey,
                viewLifecycleOwner,
                ResultListener(resultKey, ImageTeaserHolder(this@SavedArticlesFragment, article))
            )
            navigationViewModel.postRoute(
                NavigationDestination.BottomConfirmationDialog(resultKey)
            )
        }
    }
}
