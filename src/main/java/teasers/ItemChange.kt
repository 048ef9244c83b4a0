package teasers

import app.config.PlaybackState

/**
 * A change of a teaser row that is applied to the row in place instead of a full rebind.
 */
sealed class ItemChange {
    /** The playback of a podcast episode row: its duration, progress and state. */
    data class Payload(val duration: Long, val progress: Long, val state: PlaybackState) : ItemChange()
}
