package app.podcast.ui

import android.os.Bundle
import K1.v_2
import nl.selsaren.pubble.podcast.R

public data class ToPodcastDirection(
    public val podcastId: Int
) : v_2 {
    override fun b(): Int = R.id.toPodcastFragment

    /**
     * The Bundle key "podcastId" is the argument name the destination must read.
     */
    override fun a(): Bundle = Bundle().apply {
        putInt("podcastId", this@ToPodcastDirection.podcastId)
    }

    override fun toString(): String = "ToPodcastFragment(podcastId=$podcastId)"
}
