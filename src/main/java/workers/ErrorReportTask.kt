package workers

import errors.ErrorReporter

/**
 * Hands an error message, as an exception, to the reporter; run on its own thread.
 */
class ErrorReportTask(
    private val message: String,
    private val errorReporter: ErrorReporter,
) : Runnable {
    override fun run() {
        errorReporter.report(Exception(message))
    }
}
