/*
 * Turns a flow of strings into a flow of booleans, choosing the mapping collector again on every
 * collect call.
 */
package account.register

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import provider.ValueMappingCollector

class SwitchingFlow(
    private val source: Flow<String>,
    private val pType: Int,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // pType 0 applies MappingFlowCollector's email validity check, and every other value uses
        // ValueMappingCollector.
        when (pType) {
            0-> {
                source.collect(MappingFlowCollector(collector))
            }
            else-> {
                source.collect(ValueMappingCollector(collector))
            }
        }
    }
}
