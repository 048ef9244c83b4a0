package app.config.datasource

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the notifications setting, defaulting to true when it was never stored.
 */
class BooleanPreferenceFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {
    /**
     * Emits once per upstream snapshot, so changes to unrelated keys repeat the same value.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { prefs ->
            collector.emit(prefs[AppPreferenceDataSourceImpl.notificationsEnabledKey] ?: true)
        }
    }
}
