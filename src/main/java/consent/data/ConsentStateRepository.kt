/*
 * Exposes a DataHolder's consent-state flow, unchanged, as the listing of a ListingFlowProvider.
 */
package consent.data

import app.config.ConsentData
import contracts.ListingFlowProvider
import data.DataHolder
import kotlinx.coroutines.flow.Flow

class ConsentStateRepository(
    dataHolder: DataHolder<ConsentData.ConsentState>,
) : ListingFlowProvider {
    override val listing: Flow<ConsentData.ConsentState> = dataHolder.data
}
