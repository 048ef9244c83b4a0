/*
 * Builds a callback that has the view model refetch the podcast.
 */
package app.podcast.ui

import nl.selsaren.pubble.podcast.ui.viewmodels.PodcastViewModel

public fun PodcastRefreshAction(
    viewModel: PodcastViewModel
): () -> Unit = {
    viewModel.fetchPodcast()
}
