package app.playback

import app.config.AppConfiguration
import app.config.datasource.AppConfigurationFlowMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import nl.selsaren.pubble.data.model.AppConfigurationProto

/**
 * The stored configuration as the domain reads it: each proto the DataStore emits (kind 1) is
 * mapped to one AppConfiguration by AppConfigurationFlowMapper.
 */
class PlaybackSource<T : AppConfigurationProto>(
    private val upstream: Flow<T>,
    private val kind: Int
) : Flow<AppConfiguration> {

    override suspend fun collect(collector: FlowCollector<AppConfiguration>) {
        upstream.collect(AppConfigurationFlowMapper<T>(collector))
    }
}
