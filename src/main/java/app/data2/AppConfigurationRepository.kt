package app.data2

import app.config.AppConfiguration
import app.config.Region
import kotlinx.coroutines.flow.Flow

/**
 * The app's remote configuration (menus, regions, API, cookie wall and My News settings).
 */
interface AppConfigurationRepository {
    /**
     * The last saved configuration, and each one saved after it.
     */
    val appConfigurationFlow: Flow<AppConfiguration>

    /**
     * Fetches the configuration for the region (null: the default) and saves it; on failure,
     * returns the last saved one.
     */
    suspend fun getAppConfiguration(selectedRegion: Region?): Result<AppConfiguration>
}
