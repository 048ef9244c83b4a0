/*
 * Exposes a stream of non-null values as a Flow.
 */
package data

import kotlinx.coroutines.flow.Flow

interface DataHolder<Data : Any> {
    val data: Flow<Data>
}
