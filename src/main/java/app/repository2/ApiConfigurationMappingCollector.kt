/*
 * Adapts a collector of ApiConfiguration so it can receive AppConfiguration values, passing on
 * only each value's apiConfiguration.
 */
package app.repository2

import app.config.ApiConfiguration
import app.config.AppConfiguration
import kotlinx.coroutines.flow.FlowCollector

internal class ApiConfigurationMappingCollector(
    private val upstream: FlowCollector<ApiConfiguration>
) : FlowCollector<AppConfiguration> {
    override suspend fun emit(value: AppConfiguration) {
        upstream.emit(value.apiConfiguration)
    }
}
