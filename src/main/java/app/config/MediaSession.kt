package app.config

/**
 * How far a podcast episode was played, keyed by the episode's id.
 */
data class MediaSession(
    val id: Int,
    val timeElapsed: Long,
    val completed: Boolean,
)
