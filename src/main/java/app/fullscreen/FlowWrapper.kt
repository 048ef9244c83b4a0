package app.fullscreen

import app.repository2.MappingCollectorTwo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlowWrapper(
	val resource: Flow<Any?>,
	val number: Int
) : Flow<Any?> {

	// The number picks the collector that wraps the downstream one.
	override suspend fun collect(collector: FlowCollector<Any?>) {
		// Only 0 picks the filtering collector; every other number, negative included, uses
		// MappingCollectorTwo.
		when (number) {
			0 -> resource.collect(FilterIsInstanceCollector<Any?>(collector))
			else -> resource.collect(MappingCollectorTwo(collector))
		}
	}

}
