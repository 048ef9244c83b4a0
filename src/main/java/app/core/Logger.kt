package app.core

import timber.log.Timber

/**
 * The player's log: each message carries the tag of the class that wrote it.
 */
open class Logger {
    open fun debug(tag: String, message: String) {
        Timber.tag(tag).d(message)
    }

    open fun info(tag: String, message: String) {
        Timber.tag(tag).i(message)
    }

    open fun error(tag: String, message: String, throwable: Throwable) {
        Timber.tag(tag).e(throwable, message)
    }
}
