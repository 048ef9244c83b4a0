/*
 * Collects the upstream flow through one of two collectors chosen by mode, so one source can yield
 * either set sizes or values passed through BottomMenuMapper.
 */
package app.downloads

import usecase.BottomMenuMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNUSED")
class SwitchableFlow(
    private val upstream: Flow<*>,
    private val mode: Int
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Only mode 0 selects size mapping; every other value uses BottomMenuMapper.
        when (mode) {
            0 -> upstream.collect(SizeMappingCollector(collector))
            else -> upstream.collect(BottomMenuMapper(collector))
        }
    }
}
