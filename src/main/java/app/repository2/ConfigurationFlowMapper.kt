/*
 * Presents the cookie-wall part of an AppConfiguration flow as its own cold flow. Each collect
 * subscribes to the upstream again and emits the cookieWallConfiguration of every value, repeats
 * included.
 */
package app.repository2

import app.config.AppConfiguration
import app.config.CookieWallConfigurationDomain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ConfigurationFlowMapper(
    private val upstream: Flow<AppConfiguration>
) : Flow<CookieWallConfigurationDomain> {
    override suspend fun collect(collector: FlowCollector<CookieWallConfigurationDomain>) {
        upstream.collect(object : FlowCollector<AppConfiguration> {
            override suspend fun emit(value: AppConfiguration) {
                collector.emit(value.cookieWallConfiguration)
            }
        })
    }
}
