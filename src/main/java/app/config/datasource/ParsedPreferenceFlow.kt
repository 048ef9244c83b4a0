package app.config.datasource

import androidx.datastore.preferences.core.Preferences
import app.config.ReadArticlesRetentionPeriod
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the stored retention period parsed from its string form, or null when unset.
 */
class ParsedPreferenceFlow(private val upstream: Flow<Preferences>) : Flow<ReadArticlesRetentionPeriod?> {
    override suspend fun collect(collector: FlowCollector<ReadArticlesRetentionPeriod?>) {
        upstream.collect { prefs ->
            val value = prefs[AppPreferenceDataSourceImpl.readArticlesRetentionPeriodKey]
            // An absent key emits null without calling fromString. How unrecognised text is
            // handled is left to fromString.
            collector.emit(value?.let { ReadArticlesRetentionPeriod.fromString(it) })
        }
    }
}
