package app.extensions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

/**
 * Runs action for each value of the flow, in order, until the flow completes.
 */
suspend inline fun <T> Flow<T>.collectEach(crossinline action: suspend (T) -> Unit) {
    collect { action(it) }
}

/**
 * Runs action for each value of the flow. Called from a lifecycle-bound block (such as
 * repeatOnLifecycle), collection stops when the lifecycle falls below its state.
 */
suspend inline fun <T> Flow<T>.collectWhenLifecycleStateIsAtLeast(crossinline action: suspend (T) -> Unit) {
    collect { action(it) }
}

/**
 * The flow's first value, or null when it completes without one.
 */
suspend fun <T> Flow<T>.awaitFirstOrNull(): T? = firstOrNull()
