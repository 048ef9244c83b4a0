/*
 * Builds a handler that sets the loader, error view and episode list for each LoadState of the
 * episode screen. Loading shows only the loader and Success only the list. On Failure the error
 * view replaces the list only when the adapter is empty, so episodes already loaded stay on
 * screen.
 */
package app.podcast.ui

import androidx.core.view.isVisible
import nl.selsaren.pubble.core_ui.error.ErrorView
import nl.selsaren.pubble.podcast.ui.fragments.PodcastEpisodeFragment
import uistate.LoadState

public fun PodcastEpisodeStateHandler(
    fragment: PodcastEpisodeFragment
): (LoadState<*>) -> Unit = { state ->

    when (state) {
        is LoadState.Loading -> {
            fragment.binding.contentLoader.isVisible = true
            fragment.binding.errorView.isVisible = false
            fragment.binding.podcastEpisodesRecyclerView.isVisible = false
        }

        is LoadState.Success -> {
            fragment.binding.contentLoader.isVisible = false
            fragment.binding.errorView.isVisible = false
            fragment.binding.podcastEpisodesRecyclerView.isVisible = true
        }

        is LoadState.Failure -> {
            fragment.binding.contentLoader.isVisible = false

            if (fragment.adapter.itemCount == 0) {
                fragment.binding.podcastEpisodesRecyclerView.isVisible = false
                ErrorView.showErrorWithoutKeyword(
                    fragment.binding.errorView,
                    viewType = state.errorViewType
                )
                fragment.binding.errorView.isVisible = true
            } else {
                // The error view is not touched here, so it keeps whatever visibility it had
                // before this failure.
                fragment.binding.podcastEpisodesRecyclerView.isVisible = true
            }
        }
    }
}
