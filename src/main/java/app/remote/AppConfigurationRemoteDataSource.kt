package app.remote

import app.config.AppConfiguration

/**
 * The app configuration as the server gives it for a region (by its header value; null asks for
 * the server's default region).
 */
interface AppConfigurationRemoteDataSource {

    suspend fun fetchAppConfiguration(region: String?): Result<AppConfiguration>
}
