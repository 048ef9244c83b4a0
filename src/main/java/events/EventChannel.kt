/*
 * Contract for a typed event stream: publish with emit and collect through flow.
 */
package events

import kotlinx.coroutines.flow.Flow

interface EventChannel<T> {
    fun flow(): Flow<T>
    fun emit(data: T)
}
