/*
 * Forwards only the region list of each AppConfiguration to the wrapped collector, even when that
 * list is empty.
 */
package app.repository2

import app.config.AppConfiguration
import app.config.Region
import kotlinx.coroutines.flow.FlowCollector

internal class RegionsMappingCollector(
    private val upstream: FlowCollector<List<Region>>
) : FlowCollector<AppConfiguration> {
    override suspend fun emit(value: AppConfiguration) {
        upstream.emit(value.regionsConfiguration.regions)
    }
}
