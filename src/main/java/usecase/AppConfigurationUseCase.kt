package usecase

import app.actions.CookieWallAction
import app.data2.AppConfigurationRepository
import app.repository2.ConfigurationFlowMapper
import app.config.CookieWallConfigurationDomain
import kotlinx.coroutines.flow.Flow

class AppConfigurationUseCase(
    private val appConfigurationRepository: AppConfigurationRepository,
) : CookieWallAction {
    /**
     * Each call wraps the repository's configuration flow in a new mapper; params are not read.
     */
    override fun handle(command: CookieWallAction.CookieWallRequest): Flow<CookieWallConfigurationDomain> {
        return ConfigurationFlowMapper(upstream = appConfigurationRepository.appConfigurationFlow)
    }
}
