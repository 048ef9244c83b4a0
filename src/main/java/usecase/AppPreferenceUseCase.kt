/*
 * Builds component meta settings from the latest app configuration and the reader's stored sort
 * order preference, ignoring the incoming command. combine waits until both flows have emitted
 * once. After that it re-emits whenever either flow changes, so each result pairs the newest
 * configuration with the newest preference.
 */
package usecase

import app.actions.SettingsCommands
import app.config.ApplicationDetails
import app.config.ComponentMetaSettings as ComponentMetaSettings2
import app.config.TeaserFeatureFlags
import app.data2.AppConfigurationRepository
import app.data2.ReaderPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class AppPreferenceUseCase(
    private val applicationDetails: ApplicationDetails,
    private val appPreferenceRepository: ReaderPreferences,
    private val appConfigurationRepository: AppConfigurationRepository,
) : SettingsCommands {
    override fun handle(params: SettingsCommands.SettingsCommand): Flow<ComponentMetaSettings2> {
        // Teaser flags are always the defaults. For example, a null preference plus a
        // configuration URL of null gives the fixed host, while a preference with its own URL
        // overrides any configured one.
        return combine(
            appConfigurationRepository.appConfigurationFlow.mapToConfiguration(),
            appPreferenceRepository.observeSortOrder(),
        ) { configuration, applicationSettings ->
            ComponentMetaSettings2(
                teaserFeatureFlags = TeaserFeatureFlags(),
                region = applicationSettings,
                // Preferred settings first, then the configuration, then the default host
                websiteUrl = applicationSettings?.websiteUrl ?: configuration.websiteUrl ?: "www.publisher.example",
            )
        }
    }
}
