package usecase

import app.actions.SourceCommands
import app.actions.SourceCommands.SourceCommand
import app.config.AppConfiguration
import app.data2.AppConfigurationRepository
import app.data2.ReaderPreferences
import kotlinx.coroutines.flow.first

class GetAppConfiguration(
    private val appPreferenceRepository: ReaderPreferences,
    private val appConfigurationRepository: AppConfigurationRepository,
) :
    SourceCommands {

    private suspend fun getLocalAppConfiguration(): Result<AppConfiguration> {
        // Wrapped so that a throwing source becomes a failed Result. So does a flow that completes
        // empty, because first() then throws.
        return runCatching {
            appConfigurationRepository.appConfigurationFlow.first()
        }
    }

    private suspend fun getRemoteAppConfiguration(): Result<AppConfiguration> {
        // The sort order is read once, so later changes to it do not trigger a reload.
        return appConfigurationRepository.getAppConfiguration(appPreferenceRepository.observeSortOrder().first())
    }

    override suspend operator fun invoke(params: SourceCommand): Result<AppConfiguration> {
        return when (params) {
            SourceCommand.Local -> getLocalAppConfiguration()
            SourceCommand.Remote -> getRemoteAppConfiguration()
        }
    }

    /**
     * The retention choice is offered only when the stored configuration enables reading
     * history; without a stored configuration it is not offered.
     */
    /** The form the account screen calls: Default is the stored configuration. */
    sealed class Params {
        data object Default : Params()
    }

    suspend operator fun invoke(params: Params): Result<AppConfiguration> = getLocalAppConfiguration()

    suspend fun showReadArticlesRetentionPeriod(): Boolean =
        getLocalAppConfiguration().getOrNull()?.myNewsConfiguration?.readingHistoryEnabled ?: false
}
