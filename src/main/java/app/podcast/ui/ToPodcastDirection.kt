/*
 * Navigation direction for the toPodcastFragment action, passing the podcast id as the Int
 * argument "podcastId" in a Bundle built anew on each read.
 */
package app.podcast.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import nl.selsaren.pubble.podcast.R

public data class ToPodcastDirection(
    public val podcastId: Int
) : NavDirections {
    override val actionId: Int = R.id.toPodcastFragment

    override val arguments: Bundle get() = Bundle().apply {
        putInt("podcastId", this@ToPodcastDirection.podcastId)
    }

    override fun toString(): String = "ToPodcastFragment(podcastId=$podcastId)"
}
