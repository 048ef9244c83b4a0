package usecase

import app.actions.CookieWallAction
import app.data2.AppConfigurationRepository
import app.repository2.ConfigurationFlowMapper

class AppConfigurationUseCase(
    private val appConfigurationRepository: AppConfigurationRepository,
) : CookieWallAction {
    /**
     * Each call wraps the repository's configuration flow in a new mapper; params are not read.
     */
    override fun handle(params: CookieWallRequest): ConfigurationFlowMapper {
        return ConfigurationFlowMapper(config = appConfigurationRepository.appConfigurationFlow)
    }
}
