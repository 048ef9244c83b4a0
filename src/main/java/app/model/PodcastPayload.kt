package app.model

import nl.selsaren.pubble.core_ui.component.model.PodcastEpisode

/**
 * A partial update of a podcast feed row.
 */
sealed class PodcastPayload {

    /** An update a row applies without a full rebind. */
    sealed class Refresh : PodcastPayload()

    /** The episodes of a row changed, for example their playback state. */
    data class EpisodesChanged(val episodes: List<PodcastEpisode>) : Refresh()
}
