/*
 * Holds the playback position; progressPercentage is stored next to the milliseconds and is not
 * computed from them here.
 */
package app.config

data class PlayerProgress(
    val durationMs : Long = 0L,
    val progressMs : Long = 0L,
    val progressPercentage: Int = 0
)
