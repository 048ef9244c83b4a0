package app.logging

import timber.log.Timber

/**
 * The app's log calls, written to Timber (and so to whatever trees the app plants).
 */
object Logger2 {
    fun e(throwable: Throwable, message: String) {
        Timber.e(throwable, message)
    }

    fun warn(message: String) {
        Timber.w(message)
    }

    fun d(message: String) {
        Timber.d(message)
    }
}
