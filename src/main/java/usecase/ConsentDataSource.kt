/*
 * Implementations supply the consent data as a flow.
 */
package usecase

import app.config.ConsentData
import kotlinx.coroutines.flow.Flow

interface ConsentDataSource {
    val consentData: Flow<ConsentData>
}
