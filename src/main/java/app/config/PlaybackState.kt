package app.config

/**
 * The player's state for the current item.
 */
enum class PlaybackState {
    /** Nothing to play. */
    NONE,

    /** Prepared and paused. */
    READY,

    /** Buffering. */
    LOADING,

    /** Playing. */
    PLAYING,

    /** Stopped or ended. */
    STOPPED,
}
