package app.podcast.ui

import android.os.Bundle
import K1.v_2
import nl.selsaren.pubble.podcast.R

public data class ToPodcastEpisodeDirection(
    public val episodeId: Int
) : v_2 {
    override fun b(): Int = R.id.toPodcastEpisodeFragment

    /**
     * The Bundle key "episodeId" is the argument name the destination must read.
     */
    override fun a(): Bundle = Bundle().apply {
        putInt("episodeId", this@ToPodcastEpisodeDirection.episodeId)
    }

    override fun toString(): String = "ToPodcastEpisodeFragment(episodeId=$episodeId)"
}
