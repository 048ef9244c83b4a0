package app.model

import app.extensions.PodcastTeaser

/**
 * Sealed, so a when expression over Teasers must cover every subclass.
 */
sealed class Teasers {
    data class PodcastTeasers(val list: List<PodcastTeaser>) : Teasers()
}
