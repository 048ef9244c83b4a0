/*
 * Turns each emitted set into its size and passes that count downstream.
 */
package app.downloads

import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNUSED")
class SizeMappingCollector<T>(
    private val upstream: FlowCollector<Int?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not a Set fails the cast, and an empty set emits 0.
        upstream.emit((value as Set<*>).size)
    }

}
