/*
 * Answers every consent data request with the consent data source's flow; the request parameters
 * are never read.
 */
package usecase

import app.actions.ConsentDataAction
import app.actions.ConsentDataAction.ConsentDataRequest
import app.config.ConsentData
import kotlinx.coroutines.flow.Flow

class AppConfigurationFlowUseCase(private val consentDataSource: ConsentDataSource) : ConsentDataAction {
    override fun handle(params: ConsentDataRequest): Flow<ConsentData> {
        return consentDataSource.consentData
    }
}
