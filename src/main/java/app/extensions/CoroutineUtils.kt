package app.extensions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * The flow operators that callers use by object name.
 */
object CoroutineUtils {

    /** Suspends until the flow emits once and returns that value. */
    suspend fun <T> first(flow: Flow<T>): T = flow.first()

    /** Runs the action for every value the flow emits, until the flow completes. */
    suspend fun <T> collect(flow: Flow<T>, action: suspend (T) -> Unit) = flow.collect { action(it) }

    /** Runs the action for every value the flow emits, until the flow completes. */
    suspend fun <T> collectFlow(flow: Flow<T>, action: suspend (T) -> Unit) = flow.collect { action(it) }
}
