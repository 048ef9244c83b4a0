package app.model

import nl.selsaren.pubble.core_ui.component.model.PodcastEpisode

/**
 * One row of the podcast feed.
 */
sealed class PodcastComponent {

    /** The details of one podcast or one episode; content is a Podcast or a PodcastEpisode. */
    data class Details<T>(val content: T?) : PodcastComponent()

    /** A row of podcasts. */
    data class Podcasts(val podcasts: List<Podcast>) : PodcastComponent()

    /** A row of episodes. */
    data class PodcastEpisodes(val episodes: List<PodcastEpisode>) : PodcastComponent()

    /** A row still loading. */
    data object Placeholder : PodcastComponent()
}
