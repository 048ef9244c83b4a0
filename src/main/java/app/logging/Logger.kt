/*
 * Passes each message or throwable to Timber at debug, info or error level; where it ends up
 * depends on the trees the app plants.
 */
package app.logging

import timber.log.Timber

/**
 * The app's log.
 */
object Logger {
    fun log(message: String) {
        Timber.d(message)
    }

    fun logMessage(message: String) {
        Timber.i(message)
    }

    fun logError(throwable: Throwable, message: String? = null) {
        Timber.e(throwable, message)
    }

    fun logException(exception: Throwable) {
        Timber.e(exception)
    }
}
