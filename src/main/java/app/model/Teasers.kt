/*
 * Sealed wrapper for teaser lists, whose single subtype holds a list of podcast teasers.
 */
package app.model

import nl.selsaren.pubble.core_ui.teaser.model.PodcastTeaser

sealed class Teasers {
    data class PodcastTeasers(val list: List<PodcastTeaser>) : Teasers()
}
