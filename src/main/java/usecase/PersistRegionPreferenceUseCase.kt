/*
 * Applies a region preference by fetching the app configuration for that region before saving the
 * region as the reader's preference.
 */
package usecase

import app.actions.RegionPreferenceCommands
import app.actions.RegionPreferenceCommands.RegionPreferenceCommand
import app.data2.AppConfigurationRepository
import app.data2.ReaderPreferences

class PersistRegionPreferenceUseCase(
    private val appPreferenceRepository: ReaderPreferences,
    private val appConfigurationRepository: AppConfigurationRepository
) : RegionPreferenceCommands {

    /**
     * A configuration failure is returned as is and leaves the stored region unchanged; on
     * success, map discards the configuration value, so callers only get Unit.
     */
    override suspend fun execute(
        command: RegionPreferenceCommand.SetRegionPreference
    ): Result<Unit> =
        appConfigurationRepository.getAppConfiguration(command.region)
            // The region is only stored locally once the configuration update succeeded.
            .onSuccess { appPreferenceRepository.setRegion(command.region) }
            .map { }
}
