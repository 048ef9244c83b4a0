/*
 * Serves as a DataStore edit transform that writes a region's three preference keys, or removes
 * all three when the region is null, so SelectedRegionFlow then emits null.
 */
package app.config.datasource

import androidx.datastore.preferences.core.MutablePreferences
import app.config.Region2

internal class SelectedRegionWriter(private val region: Region2?) :
    suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        if (region != null) {
            prefs[AppPreferenceDataSourceImpl.regionHeaderKey] = region.header
            prefs[AppPreferenceDataSourceImpl.regionNameKey] = region.name
            // The key holds non-null strings, so a missing URL is written as an empty string.
            prefs[AppPreferenceDataSourceImpl.regionWebsiteUrlKey] = region.websiteUrl.orEmpty()
        } else {
            prefs.remove(AppPreferenceDataSourceImpl.regionHeaderKey)
            prefs.remove(AppPreferenceDataSourceImpl.regionNameKey)
            prefs.remove(AppPreferenceDataSourceImpl.regionWebsiteUrlKey)
        }
    }
}
