/*
 * Throws MeteredNetworkException on any emitted value, ending whatever collection uses it.
 */
package nl.selsaren.newspaperreader.worker

import kotlinx.coroutines.flow.FlowCollector

object MeteredNetworkCollector: FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        throw MeteredNetworkException()
    }
}
