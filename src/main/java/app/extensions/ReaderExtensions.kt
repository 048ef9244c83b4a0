package app.extensions

import android.util.Log
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import reader.data.ErrorHandler

/**
 * Passes a value on only when it differs from the one before, so an unchanged table read is not
 * delivered again.
 */
fun <T> Flow<T>.adaptFlow(): Flow<T> = distinctUntilChanged()

fun ErrorHandler.logError(message: String, throwable: Throwable?) {
    onError(Log.ERROR, message, throwable)
}
