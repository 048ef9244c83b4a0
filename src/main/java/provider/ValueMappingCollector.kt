package provider

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on, for each text value, whether it is filled in.
 */
class ValueMappingCollector<T>(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit((value as String).isNotBlank())
    }
}
