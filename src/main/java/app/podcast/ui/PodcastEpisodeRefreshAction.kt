/*
 * Builds a callback that refetches the episode whose id the view model holds.
 */
package app.podcast.ui

import nl.selsaren.pubble.podcast.ui.viewmodels.PodcastEpisodeViewModel

public fun PodcastEpisodeRefreshAction(
    viewModel: PodcastEpisodeViewModel
): () -> Unit = {
    viewModel.fetchPodcastEpisode(viewModel.episodeId)
}
