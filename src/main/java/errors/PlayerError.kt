package errors

/**
 * Why the player could not go on.
 */
sealed class PlayerError {
    data object EndOfQueue : PlayerError()

    data object ForegroundServiceStartNotAllowed : PlayerError()

    data class PlayerFailedToStart(val exception: Throwable) : PlayerError()
}
