/*
 * Navigation direction for the toPodcastEpisodeFragment action, passing the episode id as the Int
 * argument "episodeId" in a Bundle built anew on each read.
 */
package app.podcast.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import nl.selsaren.pubble.podcast.R

public data class ToPodcastEpisodeDirection(
    public val episodeId: Int
) : NavDirections {
    override val actionId: Int = R.id.toPodcastEpisodeFragment

    override val arguments: Bundle get() = Bundle().apply {
        putInt("episodeId", this@ToPodcastEpisodeDirection.episodeId)
    }

    override fun toString(): String = "ToPodcastEpisodeFragment(episodeId=$episodeId)"
}
