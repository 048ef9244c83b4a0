package logging

import android.util.Log
import timber.log.Timber

/**
 * The Timber tree that the application plants at start: every message logged through Timber (and
 * through [Logger]) goes to the Android log under its tag, with its throwable.
 */
class LoggingTree : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val logTag = tag ?: "Pubble"
        if (t != null) {
            Log.println(priority, logTag, message + '\n' + Log.getStackTraceString(t))
        } else {
            Log.println(priority, logTag, message)
        }
    }
}
