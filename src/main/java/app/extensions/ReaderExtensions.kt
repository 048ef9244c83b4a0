/*
 * Reports a message and optional throwable to the handler at Log.ERROR priority.
 */
package app.extensions

import android.util.Log
import reader.data.ErrorHandler

fun ErrorHandler.logError(message: String, throwable: Throwable?) {
    onError(Log.ERROR, message, throwable)
}
