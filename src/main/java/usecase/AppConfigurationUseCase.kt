/*
 * Answers each cookie wall request by wrapping the repository's app configuration flow in a
 * ConfigurationFlowMapper, ignoring the request itself.
 */
package usecase

import app.actions.CookieWallAction
import app.actions.CookieWallAction.CookieWallRequest
import app.config.CookieWallConfigurationDomain
import kotlinx.coroutines.flow.Flow
import app.data2.AppConfigurationRepository
import app.repository2.ConfigurationFlowMapper

class AppConfigurationUseCase(
    private val appConfigurationRepository: AppConfigurationRepository,
) : CookieWallAction {
    override fun handle(params: CookieWallRequest): Flow<CookieWallConfigurationDomain> {
        // A new wrapper is built on each call, but all of them share the same upstream
        // configuration flow.
        return ConfigurationFlowMapper(upstream = appConfigurationRepository.appConfigurationFlow)
    }
}
