package app.extensions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Collects this flow and runs action for each value that differs from the one before it.
 */
suspend fun <T> Flow<T>.doOnChange(action: suspend (T) -> Unit) {
    distinctUntilChanged().collect { action(it) }
}
