/*
 * Forwards each AppConfiguration's regions list downstream; a null or any other type makes the
 * cast throw.
 */
package app.repository2

import app.config.AppConfiguration
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on each configuration's region list.
 */
class MappingCollectorTwo(
    private val upstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        upstream.emit((value as AppConfiguration).regionsConfiguration.regions)
    }
}
