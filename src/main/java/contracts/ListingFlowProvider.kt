package contracts

import app.config.ConsentData
import kotlinx.coroutines.flow.Flow

/**
 * Provides the stored consent state as a flow.
 */
interface ListingFlowProvider {
    val listing: Flow<ConsentData.ConsentState>
}
