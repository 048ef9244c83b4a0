/*
 * Refreshes podcast progress inside PodcastTeaserSliderA components and passes every other
 * component through unchanged. The episode now in the player takes its playback state and progress
 * from the player snapshot, while any other episode takes its elapsed time from stored sessions.
 */
package app.ui.fragments

import app.config.GridComponentCellType
import app.model.GridComponent
import uistate.StatefulPagingData
import nl.selsaren.pubble.core_ui.teaser.model.PodcastTeaser
import app.config.Component
import nl.selsaren.pubble.grid.ui.GridViewModel

fun GridViewModel.HandlePagingDataCoroutine(
    data: StatefulPagingData<Component>,
    component: GridComponent
): GridComponent {
    val processedComponent = if (component.gridComponentCellType == GridComponentCellType.PodcastTeaserSliderA) {
        val _teasers = component.teasers
        val teasers = _teasers.map { teaser ->
            val podcastTeaser = teaser as PodcastTeaser
            val episode = podcastTeaser.episode

            val session = data.storedSessions[episode?.id]

            // The id, playback state and position all come from the combined snapshot in data.
            if (episode?.id == data.playerStateData.podcastId) {
                // The episode that is currently in the player takes its state from the player
                podcastTeaser.withEpisode(
                    episode = episode?.copy(
                        playbackState = data.playerStateData.playbackState,
                        playbackProgressMillis = data.playerStateData.progressMs,
                    )
                )
            } else {
                // Playback state is left as it was, and progress comes from the stored session, or
                // 0 when there is none; for example, a timeElapsed of 90000 becomes 90000.
                podcastTeaser.withEpisode(
                    episode = episode?.copy(playbackProgressMillis = session?.timeElapsed ?: 0L)
                )
            }
        }

        component.copy(teasers = teasers)
    } else {
        component
    }

    return processedComponent
}
