/*
 * Forwards, for each value emitted upstream, whether it is a valid email address as a boolean.
 * Values are cast to String, so anything else throws ClassCastException.
 */
package account.register

import app.extensions.isValidEmail
import kotlinx.coroutines.flow.FlowCollector

class MappingFlowCollector<T>(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<T> {


    override suspend fun emit(value: T) {
        downstream.emit((value as String).isValidEmail())
    }
}
