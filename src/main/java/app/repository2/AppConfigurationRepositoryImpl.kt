/*
 * Keeps the app configuration in step with the remote source. A successful fetch is written to the
 * local source and then used to refresh the saved region, while a failed fetch falls back to the
 * stored copy. Observers read only the stored copy, so they see each successful fetch after it is
 * written.
 */
package app.repository2

import app.config.AppConfiguration
import app.config.Region
import app.config.RegionsConfiguration
import app.config.datasource.AppPreferenceDataSource
import app.data2.AppConfigurationRepository
import contracts.ItemSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import app.remote.AppConfigurationRemoteDataSource

internal class AppConfigurationRepositoryImpl(
    private val remoteDataSource: AppConfigurationRemoteDataSource,
    private val localDataSource: ItemSource,
    private val appPreferenceDataSource: AppPreferenceDataSource,
) : AppConfigurationRepository {

    override val appConfigurationFlow: Flow<AppConfiguration>
        get() = localDataSource.getSource()

    override suspend fun getAppConfiguration(selectedRegion: Region?): Result<AppConfiguration> {
        // If the fetch fails and the local source ends without a value, first() throws out of this
        // call instead of returning a failed Result.
        return remoteDataSource.fetchAppConfiguration(selectedRegion?.header).onSuccess {
            localDataSource.setAppConfiguration(it)
            // Runs after the local write, so the configuration is stored even when no region needs
            // updating.
            appPreferenceDataSource.updateSelectedRegion(it.regionsConfiguration)
        }.recover {
            // Fall back to the locally stored configuration
            localDataSource.getSource().first()
        }
    }

    private suspend fun AppPreferenceDataSource.updateSelectedRegion(regionsConfiguration: RegionsConfiguration) {
        val selectedRegion = appPreferenceDataSource.getRegionFlow().firstOrNull() ?: return
        // Matching is by header alone; if no region is saved, or the new list lacks that header,
        // the saved region is left as it is.
        val updatedRegion = regionsConfiguration.regions.firstOrNull { it.header == selectedRegion.header } ?: return

        // The equality check lets a region whose other fields changed remotely replace the saved
        // one without rewriting identical values.
        if (selectedRegion != updatedRegion) {
            setSelectedRegion(updatedRegion)
        }
    }
}
