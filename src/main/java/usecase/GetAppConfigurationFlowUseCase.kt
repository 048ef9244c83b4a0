package usecase

import app.actions.RegionsActions
import app.fullscreen.FlowWrapper
import app.repository2.AppConfigurationRepositoryImpl
import kotlinx.coroutines.flow.Flow

class GetAppConfigurationFlowUseCase(
    private val appConfigurationRepository: AppConfigurationRepositoryImpl
) : RegionsActions {
    override operator fun invoke(params: RegionsActions.RegionsAction.GetRegions): Flow<Any?> {
        // The configuration flow is wrapped in FlowWrapper with argument 1; the regions params are
        // not read.
        return FlowWrapper(appConfigurationRepository.configurationDataSource.observeConfiguration(), 1)
    }
}
