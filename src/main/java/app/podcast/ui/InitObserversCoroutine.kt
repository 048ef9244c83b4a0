/*
 * Binds the podcasts overview screen to its view model and paging adapter. Search menu state goes
 * to the toolbar item and paged data goes into the adapter. The adapter's load states then drive
 * the refresh spinner, bottom loader, list and error view in updateUi. initObservers uses
 * viewLifecycleOwner and binding, so it must be called once the view exists.
 */
package app.podcast.ui

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import analytics.MenuItemBinder
import app.extensions.errorOf
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import nl.selsaren.pubble.core_ui.error.ErrorViewType
import nl.selsaren.pubble.podcast.ui.fragments.PodcastsOverviewFragment

public fun PodcastsOverviewFragment.initObservers() {
    viewLifecycleOwner.lifecycleScope.launch {
        // Each collector runs only while the view is STARTED and is relaunched when it starts
        // again.
        repeatOnLifecycle(state = Lifecycle.State.STARTED) {
            launch {
                podcastsViewModel.state.collectLatest {
                    val menuItem =
                        binding.toolbar.menu.findItem(nl.selsaren.pubble.podcast.R.id.action_search)
                    MenuItemBinder.bind(menuItem, it.value)
                }
            }

            launch {
                podcastsViewModel.podcasts.collectLatest {
                    adapterFactory.submitData(viewLifecycleOwner.lifecycle, it)
                }
            }


            launch {
                adapterFactory.loadStateFlow.collectLatest {
                    updateUi(it)
                }
            }
        }
    }
}

private fun PodcastsOverviewFragment.updateUi(state: CombinedLoadStates) {

    val refreshLoadState = state.source.refresh
    val appendLoadState = state.source.append
    val isRefreshing = refreshLoadState is LoadState.Loading
    binding.swipeRefresh.isRefreshing = isRefreshing

    binding.contentLoader.isVisible =
        appendLoadState is LoadState.Loading

    // Both loads finished, paging reached its end and nothing was shown
    val isNoResults =
        refreshLoadState is LoadState.NotLoading &&
                appendLoadState is LoadState.NotLoading &&
                state.append.endOfPaginationReached &&
                adapterFactory.itemCount < 1

    // Refresh errors win over append errors, which win over the empty result; e.g. a failed
    // refresh and a failed append show the refresh error.
    val errorType: ErrorViewType? = when {
        refreshLoadState is LoadState.Error ->
            errorOf(refreshLoadState.error).errorViewType

        appendLoadState is LoadState.Error ->
            errorOf(appendLoadState.error).errorViewType

        isNoResults ->
            ErrorViewType.NoResultsErrorType()

        else -> null
    }

    when {
        // During a refresh the error view is hidden and the list's visibility is left as it was.
        isRefreshing -> {
            binding.errorView.isVisible = false
        }

        errorType != null -> {
            // An error replaces the list only when the adapter is empty; with items, e.g.
            // itemCount 3, the list stays and the error view is filled but hidden.
            val showError = adapterFactory.itemCount <= 0

            binding.podcastComponentsRecyclerView.isVisible = !showError

            binding.errorView.showError(
                errorType,
                ""
            )
            binding.errorView.isVisible = showError
        }

        else -> {
            binding.errorView.isVisible = false
            binding.podcastComponentsRecyclerView.isVisible = true
        }
    }
}
