/*
 * Answers the GetRegions action with the repository's app configuration flow, wrapped in a
 * FlowWrapper and cast to a flow of region lists; the action's contents are not read.
 */
package usecase

import app.actions.RegionsActions
import app.config.Region
import app.fullscreen.FlowWrapper
import app.repository2.AppConfigurationRepositoryImpl
import kotlinx.coroutines.flow.Flow

internal class GetAppConfigurationFlowUseCase(
    private val appConfigurationRepository: AppConfigurationRepositoryImpl
) : RegionsActions {
    override operator fun invoke(params: RegionsActions.RegionsAction.GetRegions): Flow<List<Region>> {
        return FlowWrapper(appConfigurationRepository.appConfigurationFlow, 1) as Flow<List<Region>>
    }
}
