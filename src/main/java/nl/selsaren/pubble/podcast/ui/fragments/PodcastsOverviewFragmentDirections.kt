/*
 * Turns a podcast or episode id into the NavDirections that open its details graph; only the
 * companion's factories are usable, since the constructor is private.
 */
package nl.selsaren.pubble.podcast.ui.fragments

import androidx.navigation.NavDirections
import app.podcast.ui.ToPodcastDirection
import app.podcast.ui.ToPodcastEpisodeDirection

public class PodcastsOverviewFragmentDirections private constructor() {
    public companion object {
        public fun toPodcastDetailsGraph(id: Int): NavDirections = ToPodcastDirection(id)

        public fun toPodcastFeedEpisodeDetailsGraph(id: Int): NavDirections = ToPodcastEpisodeDirection(id)
    }
}
