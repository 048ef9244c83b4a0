/*
 * Maps each upstream Preferences snapshot to a Region2 read from the region name, header and
 * website URL keys, emitting once per upstream emission.
 */
package app.config.datasource

import androidx.datastore.preferences.core.Preferences
import app.config.Region2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the selected region, or null when its name or header is missing.
 */
class SelectedRegionFlow(private val upstream: Flow<Preferences>) : Flow<Region2?> {
    override suspend fun collect(collector: FlowCollector<Region2?>) {
        upstream.collect { prefs ->
            val name = prefs[AppPreferenceDataSourceImpl.regionNameKey]
            val header = prefs[AppPreferenceDataSourceImpl.regionHeaderKey]
            val websiteUrl = prefs[AppPreferenceDataSourceImpl.regionWebsiteUrlKey]
            // Name and header are both required, while the URL may be absent; for example, a
            // stored name with no header emits null. SelectedRegionWriter stores an empty string
            // for a missing URL, so a round trip yields an empty URL, not null.
            val region = if (name != null && header != null) {
                Region2(name = name, header = header, websiteUrl = websiteUrl)
            } else {
                null
            }
            collector.emit(region)
        }
    }
}
