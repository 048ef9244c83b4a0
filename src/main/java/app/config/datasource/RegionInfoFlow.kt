/*
 * Maps each Preferences snapshot from the upstream flow to a NewspaperPublication built from three
 * stored keys and emits it. Collecting therefore emits again on every upstream change.
 */
package app.config.datasource

import androidx.datastore.preferences.core.Preferences
import app.config.NewspaperPublication
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the stored publication, or null when no publication id is stored.
 */
class RegionInfoFlow(private val upstream: Flow<Preferences>) : Flow<NewspaperPublication?> {
    override suspend fun collect(collector: FlowCollector<NewspaperPublication?>) {
        upstream.collect { prefs ->
            val selectedRegion = prefs[AppPreferenceDataSourceImpl.publicationIdKey]
            val regionName = prefs[AppPreferenceDataSourceImpl.publicationNameKey]
            val websiteUrl = prefs[AppPreferenceDataSourceImpl.publicationCategoryKey]

            // Only the id decides whether a publication is emitted. With an id but no name or
            // category, the publication still appears with those fields null. Without an id, null
            // is emitted even if a name and category are stored.
            val region = selectedRegion?.let {
                NewspaperPublication(
                    id = it,
                    name = regionName,
                    category = websiteUrl
                )
            }
            collector.emit(region)
        }
    }
}
