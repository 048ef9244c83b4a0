package contracts

import app.config.AppConfiguration
import kotlinx.coroutines.flow.Flow

/**
 * The app configuration stored on the device: the last one fetched from the server.
 */
interface ItemSource {
    suspend fun setAppConfiguration(appConfiguration: AppConfiguration)

    /**
     * Emits the stored configuration, again whenever it is replaced.
     */
    fun getSource(): Flow<AppConfiguration>
}
