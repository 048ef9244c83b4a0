package logging

import timber.log.Timber

/**
 * The app's log, written through Timber: whatever trees the app plants receive these messages.
 */
object Logger {

    /**
     * Writes plain messages at debug or error priority.
     */
    class Dispatcher {
        fun log(message: String) {
            Timber.d(message)
        }

        fun error(message: String) {
            Timber.e(message)
        }
    }

    @JvmField
    val ROOT = Dispatcher()

    val instance: Dispatcher
        get() = ROOT

    fun e(throwable: Throwable, message: String) {
        Timber.e(throwable, message)
    }

    fun warning(message: String) {
        Timber.w(message)
    }
}
