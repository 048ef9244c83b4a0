package errors

/**
 * Receives errors that are worth recording but not worth stopping for.
 */
interface ErrorReporter {
    fun report(throwable: Throwable)
}
